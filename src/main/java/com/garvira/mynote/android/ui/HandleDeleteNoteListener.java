/*
 * A callback passed to the note list adapters so the hosting activity can delete a note by its id.
 */
package com.garvira.mynote.android.ui;

public interface HandleDeleteNoteListener {
 public void deleteNote(String id);
}
