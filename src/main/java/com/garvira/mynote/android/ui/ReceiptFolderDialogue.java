/*
 * A dialog pinned to the bottom of the screen with two choices, a new note or a new folder. A new
 * note is opened through NoteListActivity.createNewNote, so this dialog only works when that
 * activity is the host. A new folder opens CreateNewFolderDialogue on the activity's fragment
 * manager. Either choice then dismisses this dialog.
 */
package com.garvira.mynote.android.ui;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.garvira.mynote.android.R;

public class ReceiptFolderDialogue extends DialogFragment implements View.OnClickListener {
    private LinearLayout take_photo_layout;
    private LinearLayout cretae_new_note,create_new_folder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_NoTitle);
        // The dialog fills the screen width, sizes its height to the content, and sits at the
        // bottom of the window.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        View rootView = inflater.inflate(R.layout.dialogue_receiptfolder, container, false);
        cretae_new_note =(LinearLayout) rootView.findViewById(R.id.cretae_new_note);
        create_new_folder=(LinearLayout) rootView.findViewById(R.id.create_new_folder);
        cretae_new_note.setOnClickListener(this);
        create_new_folder.setOnClickListener(this);
        return rootView;

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.create_new_folder:
                // The next dialog is shown on the activity's manager, not this fragment's, so it
                // survives this dialog's dismiss call just after.
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                CreateNewFolderDialogue createNewFolderDialogue = new CreateNewFolderDialogue();
                createNewFolderDialogue.show(fragmentManager, "ShareDialogueFragment");
                dismiss();
                break;
            case R.id.cretae_new_note:
                ((NoteListActivity)getActivity()).createNewNote();
                dismiss();
                break;
        }

    }
}
