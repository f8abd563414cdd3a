package com.garvira.mynote.android.util;

import android.app.Activity;

import com.garvira.mynote.android.model.NoteModel;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * The screens' way into the default Realm that AppController configures.
 */
public class RealmController {

    private final Realm realm;

    private RealmController() {
        realm = Realm.getDefaultInstance();
    }

    public static RealmController with(Activity activity) {
        return new RealmController();
    }

    public Realm getRealm() {
        return realm;
    }

    /**
     * The notes whose folder name equals the given one, in stored order; "" gives the notes kept
     * outside any folder.
     */
    public RealmResults<NoteModel> getNotesbyFolderName(String folderName) {
        return realm.where(NoteModel.class).equalTo("folderName", folderName).findAll();
    }

    public void delete(String id) {
        RealmResults<NoteModel> results = realm.where(NoteModel.class).equalTo("id", id).findAll();
        realm.beginTransaction();
        results.clear();
        realm.commitTransaction();
    }
}
