/*
 * Holds shared key strings, named as extras, for a folder name, a note and a called-from-note-open
 * flag.
 */
package com.garvira.mynote.android.util;

public class Constants {

    public static final String FOLDER_NAME_EXTRA = "folder_name";
    public static final String NOTE_EXTRA = "note_extra";
    public static final String IS_CALLED_FROM_NOTE_OPEN = "is_called_from_note_open";
}
