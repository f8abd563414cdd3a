/*
 * The main screen. It shows folder names and notes in a single RecyclerView, followed by an add
 * button. onCreate loads the folder list once. Each onResume queries notes by an empty folder
 * name, reverses them, and builds a new adapter, so edits made in CreateNewNoteActivity appear on
 * return. The adapter sends row clicks back to this activity's onClick, with the row position in
 * the view tag. Folder rows come before note rows, so note positions are shifted by the folder
 * count. Deletes come back through deleteNote, which queries again and pushes the new list into
 * the existing adapter.
 */
package com.garvira.mynote.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.garvira.mynote.android.R;
import com.garvira.mynote.android.UiUtil;
import com.garvira.mynote.android.adapter.NoteListAdapter;
import com.garvira.mynote.android.model.NoteModel;
import com.garvira.mynote.android.util.LocalManager;
import com.garvira.mynote.android.util.RealmController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NoteListActivity extends AppCompatActivity implements View.OnClickListener, HandleDeleteNoteListener {
    private ImageView add_new;
    private RecyclerView note_recycler;
    private LinearLayoutManager layoutManager =new LinearLayoutManager(NoteListActivity.this);
    private List<NoteModel> noteList= new ArrayList<>();
    /**
     * A raw List of folder names read through UiUtil. Entries are cast to String when a folder row
     * is opened.
     */
    private List  folderList= new ArrayList<>();

    private NoteListAdapter noteListAdapter;
    private HandleDeleteNoteListener handleDeleteNoteListener;
    /**
     * Reversed copy of noteList that the adapter shows. Note clicks index into it after
     * subtracting the number of folders.
     */
    ArrayList<NoteModel> tempElements;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notelist);
        // Passed to the adapter so its delete action calls back into this activity.
        handleDeleteNoteListener= this;

        note_recycler=(RecyclerView)findViewById(R.id.note_recycler);
        add_new=(ImageView)findViewById(R.id.add_new);
        add_new.setOnClickListener(this);
        note_recycler=(RecyclerView)findViewById(R.id.note_recycler);
        note_recycler.setLayoutManager(layoutManager);
        note_recycler.setItemAnimator(new DefaultItemAnimator());
        // Read only here and in setFoldersName, so folders added elsewhere appear only after one
        // of these runs.
        folderList= UiUtil.getFolderList(NoteListActivity.this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        noteList= RealmController.with(NoteListActivity.this).getNotesbyFolderName("");
        tempElements = new ArrayList<NoteModel>(noteList);
        // The reversal puts the last note returned by the query at the top of the list.
        Collections.reverse(tempElements);

        noteListAdapter=new NoteListAdapter(NoteListActivity.this,folderList,tempElements,NoteListActivity.this, handleDeleteNoteListener);
        note_recycler.setAdapter(noteListAdapter);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.parent_layout:
                // The adapter stores the row position as the tag, and the cast unboxes it.
                int pos=(int) view.getTag();
                Intent intent=new Intent(NoteListActivity.this,NoteListWithoutFolderActivity.class);
                intent.putExtra("folder_name", (String) folderList.get(pos));
                startActivity(intent);
                break;
            case R.id.add_new:

                FragmentManager fragmentManager = getSupportFragmentManager();
                ReceiptFolderDialogue receiptfolderDialog = new ReceiptFolderDialogue();
                // The style has to be set before show so it applies when the dialog is created.
                receiptfolderDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style
                        .Dialog_NoTitle);
                receiptfolderDialog.show(fragmentManager, "cretenewNoteDialogue");

                break;
            case R.id.parent_card:
                int clickedPos=(int) view.getTag();
                // folders are listed before the notes, so skip them
                int listSize=0;
                if (folderList!=null){
                    listSize=folderList.size();
                }
                // For example, with 2 folders, a click on row 3 opens tempElements index 1.
                NoteModel noteModel=tempElements.get(clickedPos - listSize);
                Intent noteIntent = new Intent(NoteListActivity.this, CreateNewNoteActivity.class);
                LocalManager.getInstance();
                // The note is handed over through static LocalManager state, which
                // CreateNewNoteActivity reads back when the flag below is true.
                LocalManager.setNoteModel(noteModel);
                noteIntent.putExtra("is_called_from_note_open",true);
                startActivity(noteIntent);
                break;
        }
    }

    /**
     * Saves the new folder name, reloads the full folder list, and gives it to the current
     * adapter. This needs onResume to have built noteListAdapter first.
     */
    public void setFoldersName(String folderName) {
        UiUtil.addFolderName(NoteListActivity.this,folderName);
        folderList= UiUtil.getFolderList(NoteListActivity.this);
        noteListAdapter.notifyDataChanged(folderList);
    }
    /**
     * Called by ReceiptFolderDialogue. No folder extra is sent, so the new note gets no folder
     * name.
     */
    public void createNewNote(){
        startActivity(new Intent(NoteListActivity.this, CreateNewNoteActivity.class));
    }

    /**
     * Deletes the note, queries and reverses again as onResume does, then updates the existing
     * adapter instead of replacing it, keeping the same folder offset rule.
     */
    @Override
    public void deleteNote(String id) {
        Log.d("deleteNote", "deleteNote");
        RealmController.with(NoteListActivity.this).delete(id);
        noteList= RealmController.with(NoteListActivity.this).getNotesbyFolderName("");
        tempElements = new ArrayList<NoteModel>(noteList);
        Collections.reverse(tempElements);
        noteListAdapter.notifyDataChang(tempElements);
        Toast.makeText(NoteListActivity.this,"Note Deleted Succefully",Toast.LENGTH_SHORT).show();
    }

}
