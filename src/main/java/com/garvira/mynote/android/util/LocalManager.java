/*
 * Keeps one NoteModel in a static field so that any code can set it and read it back later, and
 * getInstance builds a single LocalManager on demand.
 */
package com.garvira.mynote.android.util;

import com.garvira.mynote.android.model.NoteModel;

public class LocalManager {

    public static LocalManager localManager;
    public static NoteModel noteModel;

    public static NoteModel getNoteModel() {
        return noteModel;
    }

    public static void setNoteModel(NoteModel noteModel) {
        LocalManager.noteModel = noteModel;
    }

    public LocalManager() {

    }

    /**
     * Creates the instance only while the field is still null, and returns that one afterwards.
     * The note model is static, so every instance sees the same note.
     */
    public static LocalManager getInstance() {
        if (localManager == null) {
            localManager = new LocalManager();
        }
        return localManager;
    }
}
