/*
 * Robolectric tests of the note editor, reached from the main list in two ways: the add menu for a
 * new note and a tap on a row for an existing one. Each test checks the toast, whether the editor
 * finishes, the list order after Screens.back brings the list to the front, and sometimes what
 * Realm holds.
 */
package com.garvira.mynote.android;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.garvira.mynote.android.model.NoteModel;
import com.garvira.mynote.android.ui.CreateNewNoteActivity;
import com.garvira.mynote.android.ui.MulticolorChooserDialogue;
import com.garvira.mynote.android.ui.NoteListActivity;
import com.garvira.mynote.android.util.RealmController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.garvira.mynote.android.NoteListActivityTest.openMenu;
import static com.garvira.mynote.android.NoteListActivityTest.write;
import static com.garvira.mynote.android.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CreateNewNoteActivityTest {

    /**
     * Captured once for each test; stored notes use offsets from it as id and dates, so their
     * order is fixed before the editor saves anything.
     */
    private final long now = System.currentTimeMillis();

    @Test
    public void newNoteIsSavedAndListedFirstInColourSeven() {
        // Stored 1000 ms in the past, so the note saved later on the real clock is the newer one
        // and must list first.
        store("Earlier", "e", "1", "", now - 1000);
        ActivityController<NoteListActivity> main = launch();
        CreateNewNoteActivity note = newNote(main.get());
        write(note, "Shopping", "milk");
        assertEquals("Note Saved", ShadowToast.getTextOfLatestToast());
        assertTrue(note.isFinishing());
        back(main);
        assertEquals(Arrays.asList("Shopping", "Earlier"), rowTexts(main.get()));
        // No colour was picked, so this is the colour the editor gives a new note.
        assertEquals(color(R.color.layout31), background(rows(main.get()).get(0), R.id.parent_layout));
    }

    @Test
    public void pickedColourShowsWhileWritingAndStaysWithTheNote() {
        ActivityController<NoteListActivity> main = launch();
        CreateNewNoteActivity note = newNote(main.get());
        note.findViewById(R.id.multicolor).performClick();
        // Lets the fragment transaction run so the chooser can be found by its tag.
        idleFor(100);
        MulticolorChooserDialogue colours = dialogue(note, "multicolorChooserDialogue");
        colours.getView().findViewById(R.id.layout22).performClick();
        idleFor(100);
        // Picking a colour dismisses the chooser.
        assertNull(dialogue(note, "multicolorChooserDialogue"));
        assertEquals(color(R.color.layout22), background(note.getWindow().getDecorView(), R.id.parent_layout));
        write(note, "Violet", "v");
        back(main);
        View row = rows(main.get()).get(0);
        assertEquals(color(R.color.layout22), background(row, R.id.parent_layout));

        // Reopening checks that the colour was saved with the note, not only shown while writing.
        tap(row);
        Activity reopened = next(main.get(), CreateNewNoteActivity.class).get();
        assertEquals(color(R.color.layout22), background(reopened.getWindow().getDecorView(), R.id.parent_layout));
    }

    @Test
    public void tappedNoteBelowAFolderOpensFilledAndSavesOnlyAChange() {
        // The folder row takes index 0, so the notes sit at 1 and 2. Index 2 is "Second" (now −
        // 60000), below "First" (now).
        UiUtil.addFolderName(app(), "Work");
        store("Second", "two", "4", "", now - 60000);
        store("First", "one", "9", "", now);
        ActivityController<NoteListActivity> main = launch();
        tap(rows(main.get()).get(2));
        CreateNewNoteActivity edit = next(main.get(), CreateNewNoteActivity.class).get();
        assertEquals("Second", ((EditText) edit.findViewById(R.id.tittle)).getText().toString());
        assertEquals("two", ((EditText) edit.findViewById(R.id.note_details)).getText().toString());
        assertEquals(color(R.color.layout21), background(edit.getWindow().getDecorView(), R.id.parent_layout));

        // Saving with title and details unchanged shows no toast and keeps the editor open.
        edit.findViewById(R.id.save).performClick();
        assertEquals(0, ShadowToast.shownToastCount());
        assertFalse(edit.isFinishing());

        write(edit, "Second", "two changed");
        assertEquals("Note Saved", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        back(main);
        // Editing does not move a note up: "First" still precedes "Second", although Second's
        // editedDate is now the later one.
        assertEquals(Arrays.asList("Work", "First", "Second"), rowTexts(main.get()));
        // Two notes and the unchanged id show that the edit updated the existing record instead of
        // adding one.
        List<NoteModel> notes = RealmController.with(main.get()).getNotesbyFolderName("");
        assertEquals(2, notes.size());
        assertEquals("two changed", notes.get(0).getDesc());
        assertEquals(Long.toString(now - 60000), notes.get(0).getId());
        assertTrue(Long.parseLong(notes.get(0).getEditedDate()) > now - 60000);
    }

    /**
     * Opens the add menu, taps its new-note item and starts the editor from the intent the list
     * sent.
     */
    private static CreateNewNoteActivity newNote(Activity list) {
        openMenu(list).getView().findViewById(R.id.cretae_new_note).performClick();
        idleFor(100);
        return next(list, CreateNewNoteActivity.class).get();
    }
}
