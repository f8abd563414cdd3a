/*
 * Helpers shared by the test classes. launch, next and back move activities through their
 * lifecycle with ActivityController; rows, rowTexts, text and background read the RecyclerView
 * rows; touch, tap and swipeLeft feed MotionEvents to them; store writes a note into the default
 * Realm. Each action idles the main looper for a fixed time so posted work and animations run
 * before the caller asserts.
 */
package com.garvira.mynote.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garvira.mynote.android.model.NoteModel;
import com.garvira.mynote.android.ui.NoteListActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user does: launched from the manifest, screens started from the intents the
 * app sends, touches fed to the rows.
 */
class Screens {

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static void idleFor(long millis) {
        // Advances the paused main looper by this many milliseconds, running every task that falls
        // due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Robolectric's device clock starts in 1970: set it to now, as a phone's is. */
    static ActivityController<NoteListActivity> launch() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // Checks that the manifest's launcher entry is NoteListActivity.
        assertEquals(NoteListActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and makes the window visible.
        ActivityController<NoteListActivity> controller = Robolectric.buildActivity(NoteListActivity.class, launch).setup();
        idleFor(100);
        return controller;
    }

    /** Starts the screen that the given one asked for last. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // taken once. When none is left it returns null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
        idleFor(100);
        return controller;
    }

    /** The screen comes back to the front after the one it started closed. */
    static void back(ActivityController<?> controller) {
        // Runs the return path so whatever the screen does on coming back, such as reloading its
        // list, happens.
        controller.pause().stop().restart().start().resume();
        idleFor(100);
    }

    static <T> T dialogue(Activity activity, String tag) {
        @SuppressWarnings("unchecked")
        T fragment = (T) ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        return fragment;
    }

    static List<View> rows(Activity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.note_recycler);
        List<View> rows = new ArrayList<View>();
        // Only the child views the RecyclerView has laid out, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** What a row shows first: a folder's name or a note's title. */
    static List<String> rowTexts(Activity activity) {
        List<String> texts = new ArrayList<String>();
        for (View row : rows(activity)) {
            TextView folder = (TextView) row.findViewById(R.id.folder_name);
            // Only folder rows contain a folder_name view, so its presence tells the two row kinds
            // apart.
            texts.add(text(row, folder != null ? R.id.folder_name : R.id.note_tittle));
        }
        return texts;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static int background(View view, int id) {
        // Expects a plain ColorDrawable background; any other drawable throws ClassCastException.
        return ((ColorDrawable) view.findViewById(id).getBackground()).getColor();
    }

    static int color(int colorId) {
        return app().getResources().getColor(colorId);
    }

    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // Down time equals event time; y is fixed at 10 and meta state is 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 10, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    static void tap(View row) {
        touch(row, MotionEvent.ACTION_DOWN, 100);
        touch(row, MotionEvent.ACTION_UP, 100);
        // The 400 ms idle covers click handling the row posts after the touch.
        idleFor(400);
    }

    static void swipeLeft(View row, int pixels) {
        touch(row, MotionEvent.ACTION_DOWN, 200);
        // The move ends at x = 200 − pixels, so 50 gives x 150.
        touch(row, MotionEvent.ACTION_MOVE, 200 - pixels);
        touch(row, MotionEvent.ACTION_UP, 200 - pixels);
        idleFor(300);
    }

    /** Stores a note the way the new-note screen does. */
    static void store(String tittle, String desc, String color, String folderName, long editedMillis) {
        NoteModel note = new NoteModel();
        // id and both dates get the same millis, so each stored note needs distinct millis to keep
        // its id its own.
        note.setId(Long.toString(editedMillis));
        note.setTittle(tittle);
        note.setDesc(desc);
        note.setColor(color);
        note.setCreatedDate(Long.toString(editedMillis));
        note.setEditedDate(Long.toString(editedMillis));
        note.setFolderName(folderName);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // copyToRealm must run inside a write transaction.
        realm.copyToRealm(note);
        realm.commitTransaction();
    }
}
