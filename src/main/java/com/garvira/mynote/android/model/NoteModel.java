/*
 * Holds one note as seven string fields with plain accessors and no logic. Screens.store puts the
 * same millisecond string into id, createdDate and editedDate, and gives folderName "" for a note
 * outside any folder.
 */
package com.garvira.mynote.android.model;

import io.realm.RealmObject;

/**
 * A note as Realm stores it; io.realm.NoteModelRealmProxy reads and writes these fields as columns
 * of the same names.
 */
public class NoteModel extends RealmObject {
    /**
     * RealmController.delete finds a note by this value, so two notes sharing an id are deleted
     * together.
     */
    private String id;
    /**
     * Spelled as the stored column and the JSON key read by StorageTest, "tittle".
     */
    private String tittle;
    private String desc;
    private String color;
    private String createdDate;
    private String editedDate;
    /**
     * RealmController matches this field exactly, so "" and null are different folders.
     */
    private String folderName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTittle() {
        return tittle;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getEditedDate() {
        return editedDate;
    }

    public void setEditedDate(String editedDate) {
        this.editedDate = editedDate;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }
}
