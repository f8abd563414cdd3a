/*
 * An activity for writing a new note or editing an existing one, stored through Realm. onCreate
 * finds the views and reads two intent extras. When the "is_called_from_note_open" flag is true,
 * it takes the note held by LocalManager and fills the fields from it. The colour is kept in
 * `type` as an index from 1 to 9: it starts at 7, is then set from the stored note, and changes
 * when MulticolorChooserDialogue calls noteColor. Save either inserts a new NoteModel in a single
 * transaction, or, when editing, writes the changed fields onto the loaded model inside a
 * transaction, but only if something differs.
 */
package com.garvira.mynote.android.ui;

import android.content.res.TypedArray;
import android.icu.util.Calendar;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvira.mynote.android.R;
import com.garvira.mynote.android.model.NoteModel;
import com.garvira.mynote.android.util.LocalManager;
import com.garvira.mynote.android.util.RealmController;

import io.realm.Realm;

public class CreateNewNoteActivity extends AppCompatActivity implements View.OnClickListener {
    private Realm realm;
    private LinearLayout parent_layout;
    private ImageView multicolor,save;
    private EditText tittle, note_details;
    /**
     * Colour index from 1 to 9, saved as its decimal string, so 4 is stored as "4".
     * initDataWithModel reads it back with parseInt and uses it to index the note_color array.
     */
    private int type;
    private String folderName;
    private String noteExtra;
    private TextView tittle_tv;
    private NoteModel noteModel;
    /**
     * Chooses the save path in onClick: false inserts a new note, true updates the note loaded
     * from LocalManager.
     */
    private Boolean is_called_from_note_open;



    /**
     * The default colour is index 7, but the background is not changed until noteColor or
     * initDataWithModel runs.
     */
    public CreateNewNoteActivity() {
        this.type=7;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_createnew_note);
        parent_layout=(LinearLayout)findViewById(R.id.parent_layout);
        multicolor=(ImageView)findViewById(R.id.multicolor);
        save=(ImageView)findViewById(R.id.save);
        tittle=(EditText)findViewById(R.id.tittle);
        note_details=(EditText)findViewById(R.id.note_details);
        save.setOnClickListener(this);
        multicolor.setOnClickListener(this);
        realm= RealmController.with(this).getRealm();
        folderName=getIntent().getStringExtra("folder_name");
        tittle_tv=(TextView)findViewById(R.id.tittle_tv);
        // The default false means a launch without this extra, from either list's add action,
        // opens a blank new note.
        is_called_from_note_open=getIntent().getBooleanExtra("is_called_from_note_open",false);
        if ( is_called_from_note_open){
            // The return value is discarded; only the static getter below is used.
            LocalManager.getInstance();
            noteModel= LocalManager.getNoteModel();
            initDataWithModel(noteModel);

        }

    }

    /**
     * Fills the editor from a stored note. A note with colour "3" sets type to 3 and takes the
     * background from note_color index 2, because the array is zero-based while type starts at 1.
     * The colour string must parse as an int.
     */
    private void initDataWithModel(NoteModel noteModel) {
        if (noteModel.getTittle()!=null){
            tittle.setText(noteModel.getTittle());


        }
        note_details.setText(noteModel.getDesc());
        int type=Integer.parseInt(noteModel.getColor());
        this.type=type;
        TypedArray ta = getResources().obtainTypedArray(R.array.note_color);
        parent_layout.setBackgroundColor(ta.getColor(type-1,0));
        // Returns the TypedArray to the system, so it must not be read after this line.
        ta.recycle();

    }
    /**
     * Compares the loaded note with the current title, body and colour, and returns true on the
     * first difference. It relies on noteModel having been set in onCreate, so it only fits the
     * edit path.
     */
    public boolean isDataChanged(){
        return  !noteModel.getTittle().equals(tittle.getText().toString()) ||
                !noteModel.getDesc().equals(note_details.getText().toString())||
                !noteModel.getColor().equals(Integer.toString(type));

    }

    /**
     * android.icu.util.Calendar, used in the save branch, exists only from API 24.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.multicolor:
                FragmentManager fragmentManager = getSupportFragmentManager();
                MulticolorChooserDialogue multicolorChooserDialogue = new MulticolorChooserDialogue();
                // The dialog reports the chosen swatch back through noteColor, which updates
                // `type` before the next save.
                multicolorChooserDialogue.show(fragmentManager, "multicolorChooserDialogue");
                break;
            case R.id.save:

                if( !is_called_from_note_open){
                    NoteModel noteModel=new NoteModel();
                    noteModel.setColor(Integer.toString(type));
                    Calendar calendar=Calendar.getInstance();
                    // The id, created date and edited date all come from the same millisecond
                    // reading, so they hold identical strings.
                    noteModel.setId(Long.toString(calendar.getTimeInMillis()));
                    noteModel.setCreatedDate(Long.toString(calendar.getTimeInMillis()));
                    noteModel.setEditedDate(Long.toString(calendar.getTimeInMillis()));
                    if (tittle.getText().toString()!=null){
                        noteModel.setTittle(tittle.getText().toString());
                    }
                    noteModel.setDesc(note_details.getText().toString());
                    // The folder extra is set only when launched from a folder's list; otherwise
                    // the new note has no folder name.
                    if (folderName!=null){
                        noteModel.setFolderName(folderName);
                    }
                    noteModel.setColor(Integer.toString(type));

                    // copyToRealm has to run between beginTransaction and commitTransaction.
                    realm.beginTransaction();
                    realm.copyToRealm(noteModel);
                    realm.commitTransaction();
                    Toast.makeText(CreateNewNoteActivity.this,"Note Saved",Toast.LENGTH_SHORT).show();
                    // Closing returns to the list, whose onResume queries again and shows the new
                    // note.
                    finish();
                }else{
                    // With no change, save does nothing and the activity stays open.
                    if (isDataChanged()){
                        // The setters run inside the transaction so the edits are written when it
                        // commits.
                        realm.beginTransaction();
                        Calendar calendar=Calendar.getInstance();
                        noteModel.setColor(Integer.toString(type));
                        noteModel.setDesc(note_details.getText().toString());
                        noteModel.setTittle(tittle.getText().toString());
                        noteModel.setEditedDate(Long.toString(calendar.getTimeInMillis()));
                        realm.commitTransaction();
                        Toast.makeText(CreateNewNoteActivity.this,"Note Saved",Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }

                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Stores the chosen index and paints the background from a fixed colour resource. Indexes 1–9
     * map row by row to layout11 through layout33, matching the chooser's grid. Any other value
     * still updates `type` but leaves the background as it was.
     */
    public void noteColor(int type) {
        this.type=type;
        if (type==1) {
            parent_layout.setBackgroundColor(CreateNewNoteActivity.this.getResources().getColor(R.color.layout11));
        } else if (type==2) {
            parent_layout.setBackgroundColor(CreateNewNoteActivity.this.getResources().getColor(R.color.layout12));
        } else if (type==3) {
            parent_layout.setBackgroundColor(CreateNewNoteActivity.this.getResources().getColor(R.color.layout13));
        }else  if (type==4) {
            parent_layout.setBackgroundColor(CreateNewNoteActivity.this.getResources().getColor(R.color.layout21));
        } else if (type==5) {
            parent_layout.setBackgroundColor(CreateNewNoteActivity.this.getResources().getColor(R.color.layout22));
        } else if (type==6) {
            parent_layout.setBackgroundColor(CreateNewNoteActivity.this.getResources().getColor(R.color.layout23));
        }  else if (type==7) {
            parent_layout.setBackgroundColor(CreateNewNoteActivity.this.getResources().getColor(R.color.layout31));
        } else if (type==8) {
            parent_layout.setBackgroundColor(CreateNewNoteActivity.this.getResources().getColor(R.color.layout32));
        } else if (type==9) {
            parent_layout.setBackgroundColor(CreateNewNoteActivity.this.getResources().getColor(R.color.layout33));
        }
    }
}
