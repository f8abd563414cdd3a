/*
 * Reads a folder name from one text field. Create passes the text, unchanged and possibly empty,
 * to the host's setFoldersName and closes the dialog. Cancel only closes it.
 */
package com.garvira.mynote.android.ui;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garvira.mynote.android.R;

/**
 * Asks a folder name. Create hands it to NoteListActivity, which must be the host; cancel closes
 * with no change.
 */
public class CreateNewFolderDialogue extends DialogFragment implements View.OnClickListener {
    private TextView cancel_tv;
    private EditText folder_name_edtv;
    private TextView create_tv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.dialogue_create_new_folder, container, false);
        folder_name_edtv = (EditText) rootView.findViewById(R.id.folder_name_edtv);
        create_tv = (TextView) rootView.findViewById(R.id.create_tv);
        cancel_tv = (TextView) rootView.findViewById(R.id.cancel_tv);
        // Both buttons go to onClick below, which tells them apart by view id.
        create_tv.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // The cast throws ClassCastException when any other activity hosts this dialog.
            case R.id.create_tv:
                ((NoteListActivity)getActivity()).setFoldersName(folder_name_edtv.getText().toString());
                dismiss();
                break;
            case R.id.cancel_tv:
                dismiss();
                break;
        }
    }
}
