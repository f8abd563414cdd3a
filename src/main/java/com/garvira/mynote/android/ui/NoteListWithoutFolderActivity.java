/*
 * Lists the notes of one folder, named by the "folder_name" intent extra, and reuses the main list
 * layout with that name as its title. Each onResume queries that folder's notes, reverses them,
 * and attaches a new adapter, so notes added or edited in CreateNewNoteActivity show on return.
 * The adapter sends card clicks here with the row position in the tag. No folder rows come first
 * here, so positions index the reversed list directly. The add button opens the editor with the
 * folder name, so the new note is filed in this folder. Deletes arrive through deleteNote, which
 * queries again and updates the adapter in place.
 */
package com.garvira.mynote.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvira.mynote.android.R;
import com.garvira.mynote.android.adapter.NoteWithOutFolderAdapter;
import com.garvira.mynote.android.model.NoteModel;
import com.garvira.mynote.android.util.LocalManager;
import com.garvira.mynote.android.util.RealmController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NoteListWithoutFolderActivity extends AppCompatActivity implements View.OnClickListener, HandleDeleteNoteListener {
    private TextView foldeNameTv;
    /**
     * Read once from the intent in onCreate, then used for every query and passed to the editor.
     */
    private String folderName;
    private ImageView add_new;
    private RecyclerView note_recycler;
    LinearLayoutManager layoutManager;
    List<NoteModel> noteList;
    private HandleDeleteNoteListener handleDeleteNoteListener;
    private NoteWithOutFolderAdapter  noteWithOutFolderAdapter;
    /**
     * Reversed copy of noteList; card positions index into it directly.
     */
    ArrayList<NoteModel> tempElements;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notelist);
        folderName=getIntent().getStringExtra("folder_name");
        foldeNameTv=(TextView) findViewById(R.id.tittle_tv);
        foldeNameTv.setText(folderName);
        add_new=(ImageView)findViewById(R.id.add_new);
        add_new.setOnClickListener(this);
        noteList= RealmController.with(NoteListWithoutFolderActivity.this).getNotesbyFolderName(folderName);
        note_recycler=(RecyclerView)findViewById(R.id.note_recycler);
        // The layout manager is created here but attached to the RecyclerView only in onResume.
        layoutManager = new LinearLayoutManager(NoteListWithoutFolderActivity.this);
        handleDeleteNoteListener=this;
       }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The query is repeated on every resume so changes made in the editor are picked up.
        noteList= RealmController.with(NoteListWithoutFolderActivity.this).getNotesbyFolderName(folderName);
        tempElements = new ArrayList<NoteModel>(noteList);
        // The last note returned by the query is shown first.
        Collections.reverse(tempElements);
        noteWithOutFolderAdapter=new NoteWithOutFolderAdapter(NoteListWithoutFolderActivity.this,tempElements,NoteListWithoutFolderActivity.this,handleDeleteNoteListener);
        note_recycler.setLayoutManager(layoutManager);
        note_recycler.setAdapter(noteWithOutFolderAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){


            case R.id.add_new:
                Intent intent = new Intent(NoteListWithoutFolderActivity.this,CreateNewNoteActivity.class);
                // CreateNewNoteActivity stores this as the new note's folder name.
                intent.putExtra("folder_name",folderName);
                startActivity(intent);
                break;
            case R.id.parent_card:
                int pos=(int) view.getTag();
                // Unlike NoteListActivity, no folder offset is subtracted, because this adapter
                // holds only notes.
                NoteModel noteModel=tempElements.get(pos);
                Intent noteIntent = new Intent(NoteListWithoutFolderActivity.this, CreateNewNoteActivity.class);
                LocalManager.getInstance();
                // The selected note is passed through static LocalManager state, not the intent.
                LocalManager.setNoteModel(noteModel);
                noteIntent.putExtra("is_called_from_note_open",true);
                startActivity(noteIntent);
                break;
        }

    }

    /**
     * Deletes by id, then queries and reverses in the same way as onResume, and hands the new list
     * to the existing adapter.
     */
    @Override
    public void deleteNote(String id) {
        RealmController.with(NoteListWithoutFolderActivity.this).delete(id);
        noteList= RealmController.with(NoteListWithoutFolderActivity.this).getNotesbyFolderName(folderName);
        tempElements = new ArrayList<NoteModel>(noteList);
        Collections.reverse(tempElements);
        noteWithOutFolderAdapter.notifyDataChang(tempElements);
        Toast.makeText(NoteListWithoutFolderActivity.this,"Note Deleted Succefully",Toast.LENGTH_SHORT).show();
    }
}
