package com.garvira.mynote.android;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The host's part of a start, as Android does it: Robolectric makes the Application named in the
 * manifest, then the launcher activity, on a device clock set to now; this prints the rows that
 * the main list shows. Run it with
 * mvn test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Activity activity = Screens.launch().get();
        System.out.println(Screens.app().getApplicationInfo().className + " started " + activity.getClass().getName());
        List<View> rows = Screens.rows(activity);
        System.out.println(((TextView) activity.findViewById(R.id.tittle_tv)).getText() + ": " + rows.size() + " rows");
        for (View row : rows) {
            TextView folder = (TextView) row.findViewById(R.id.folder_name);
            if (folder != null) {
                System.out.println("folder  " + folder.getText());
            } else {
                System.out.println("note    " + Screens.text(row, R.id.note_tittle) + "  " + Screens.text(row, R.id.created_date));
            }
        }
    }
}
