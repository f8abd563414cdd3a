/*
 * Robolectric tests of the main list and the screens it leads to. They cover row order, the add
 * menu, the folder-name dialog, swipe-to-delete, the per-folder list and how an untitled note's
 * row reads. Notes are written straight to Realm with Screens.store before launch; actions then go
 * through clicks and touch events, each followed by an idle so dialogs and animations settle.
 */
package com.garvira.mynote.android;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.garvira.mynote.android.ui.CreateNewFolderDialogue;
import com.garvira.mynote.android.ui.CreateNewNoteActivity;
import com.garvira.mynote.android.ui.NoteListActivity;
import com.garvira.mynote.android.ui.NoteListWithoutFolderActivity;
import com.garvira.mynote.android.ui.ReceiptFolderDialogue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static com.garvira.mynote.android.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class NoteListActivityTest {

    private final long now = System.currentTimeMillis();

    @Test
    public void mainListShowsFoldersThenItsNotesNewestFirst() {
        UiUtil.addFolderName(app(), "Work");
        store("Older", "a", "2", "", now - 2000);
        store("Filed", "b", "1", "Work", now - 1000);
        store("Newer", "c", "5", "", now);
        Activity list = launch().get();
        // Folders come before notes. "Filed" belongs to Work and is left out of the main list.
        // Notes show newest first: Newer (now), then Older (now − 2000).
        assertEquals(Arrays.asList("Work", "Newer", "Older"), rowTexts(list));
        View newer = rows(list).get(1);
        // The date column shows UiUtil.getTimeData applied to the stored millis.
        assertEquals(UiUtil.getTimeData(now, app()), text(newer, R.id.created_date));
        assertEquals(color(R.color.layout22), background(newer, R.id.parent_layout));
    }

    @Test
    public void addButtonOpensTheMenuFullWidthAtTheBottom() {
        ReceiptFolderDialogue menu = openMenu(launch().get());
        WindowManager.LayoutParams window = menu.getDialog().getWindow().getAttributes();
        // The menu's window spans the full width and sits at the bottom edge.
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, window.width);
        assertEquals(Gravity.BOTTOM, window.gravity);
        assertEquals("New note", firstText(menu.getView().findViewById(R.id.cretae_new_note)));
        assertEquals("New folder", firstText(menu.getView().findViewById(R.id.create_new_folder)));
    }

    @Test
    public void newFolderShowsAboveTheNotesAndStaysWhileCancelChangesNothing() {
        store("Note", "n", "7", "", now);
        Activity list = launch().get();
        // The folder-name dialog is found by the tag "ShareDialogueFragment", as askFolderName
        // does.
        CreateNewFolderDialogue ask = askFolderName(list, "Ignored");
        ask.getView().findViewById(R.id.cancel_tv).performClick();
        idleFor(100);
        // A null lookup means the dialog was dismissed.
        assertNull(dialogue(list, "ShareDialogueFragment"));
        assertEquals(Collections.singletonList("Note"), rowTexts(list));

        askFolderName(list, "Work").getView().findViewById(R.id.create_tv).performClick();
        idleFor(100);
        assertNull(dialogue(list, "ShareDialogueFragment"));
        assertEquals(Arrays.asList("Work", "Note"), rowTexts(list));
        // A fresh launch still shows Work, so the folder name was stored and not only held by the
        // activity.
        assertEquals(Arrays.asList("Work", "Note"), rowTexts(launch().get()));
    }

    @Test
    public void swipedOpenRowDeletesOnlyItsNoteAndAShutOneNothing() {
        store("Keep", "k", "1", "", now - 1000);
        store("Drop", "d", "1", "", now);
        Activity list = launch().get();
        View drop = rows(list).get(0);
        // The row is still shut, so its delete button removes nothing; the next step opens it
        // first.
        drop.findViewById(R.id.tv_list_item_delete).performClick();
        idleFor(100);
        assertEquals(Arrays.asList("Drop", "Keep"), rowTexts(list));

        // Drags from x 200 to x 150, enough to open the row.
        swipeLeft(drop, 50);
        drop.findViewById(R.id.tv_list_item_delete).performClick();
        idleFor(100);
        assertEquals(Collections.singletonList("Keep"), rowTexts(list));
        // The text is matched exactly as the app spells it.
        assertEquals("Note Deleted Succefully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void folderScreenListsWritesEditsAndDeletesItsOwnNotes() {
        UiUtil.addFolderName(app(), "Work");
        store("Filed", "f", "3", "Work", now);
        ActivityController<NoteListActivity> main = launch();
        // The folder row is clicked directly, while note rows are tapped with touch events.
        rows(main.get()).get(0).performClick();
        ActivityController<NoteListWithoutFolderActivity> folder = next(main.get(), NoteListWithoutFolderActivity.class);
        assertEquals("Work", ((TextView) folder.get().findViewById(R.id.tittle_tv)).getText().toString());
        // The folder screen titles itself with the folder's name and lists only that folder's
        // notes.
        assertEquals(Collections.singletonList("Filed"), rowTexts(folder.get()));

        folder.get().findViewById(R.id.add_new).performClick();
        // A note written from the folder screen's add button joins that folder; by the end the
        // main list shows only the folder row.
        write(next(folder.get(), CreateNewNoteActivity.class).get(), "Inside", "i");
        back(folder);
        assertEquals(Arrays.asList("Inside", "Filed"), rowTexts(folder.get()));

        tap(rows(folder.get()).get(1));
        CreateNewNoteActivity edit = next(folder.get(), CreateNewNoteActivity.class).get();
        assertEquals("Filed", ((EditText) edit.findViewById(R.id.tittle)).getText().toString());
        write(edit, "Edited", "f");
        back(folder);
        // The edited note keeps its place below "Inside".
        assertEquals(Arrays.asList("Inside", "Edited"), rowTexts(folder.get()));

        View inside = rows(folder.get()).get(0);
        swipeLeft(inside, 50);
        inside.findViewById(R.id.tv_list_item_delete).performClick();
        idleFor(100);
        assertEquals(Collections.singletonList("Edited"), rowTexts(folder.get()));
        back(main);
        assertEquals(Collections.singletonList("Work"), rowTexts(main.get()));
    }

    @Test
    public void untitledRowShowsItsDetailsCutAfterTenCharacters() {
        store("", "short", "1", "", now - 1000);
        store("", "0123456789", "1", "", now);
        // A note with an empty title shows its details instead. Details of exactly ten characters
        // still get "..... " appended, while "short", five characters, shows whole.
        assertEquals(Arrays.asList("0123456789..... ", "short"), rowTexts(launch().get()));
    }

    /**
     * The add menu is found by its tag once the idle has let it show.
     */
    static ReceiptFolderDialogue openMenu(Activity list) {
        list.findViewById(R.id.add_new).performClick();
        idleFor(100);
        return dialogue(list, "cretenewNoteDialogue");
    }

    /** Types the title and details and taps save. */
    static void write(Activity note, String tittle, String details) {
        ((EditText) note.findViewById(R.id.tittle)).setText(tittle);
        ((EditText) note.findViewById(R.id.note_details)).setText(details);
        // Save is clicked only after both fields hold the new text.
        note.findViewById(R.id.save).performClick();
    }

    /**
     * Returns the dialog with the name typed but not yet confirmed, so a caller can test either
     * button.
     */
    private static CreateNewFolderDialogue askFolderName(Activity list, String name) {
        openMenu(list).getView().findViewById(R.id.create_new_folder).performClick();
        idleFor(100);
        CreateNewFolderDialogue ask = dialogue(list, "ShareDialogueFragment");
        ((EditText) ask.getView().findViewById(R.id.folder_name_edtv)).setText(name);
        return ask;
    }

    private static String firstText(View item) {
        // Expects each menu item to be a ViewGroup whose first child is a TextView.
        return ((TextView) ((ViewGroup) item).getChildAt(0)).getText().toString();
    }
}
