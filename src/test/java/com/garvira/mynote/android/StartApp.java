package com.garvira.mynote.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a start, as Android does it: Robolectric makes the Application named in the
 * manifest, then the launcher activity, on a device clock set to now; this prints the rows that
 * the main list shows. Run it with
 * mvn test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(context.getApplicationInfo().className + " started " + launcher.getName());
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.note_recycler);
        System.out.println(((TextView) activity.findViewById(R.id.tittle_tv)).getText() + ": " + list.getChildCount() + " rows");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView folder = (TextView) row.findViewById(R.id.folder_name);
            if (folder != null) {
                System.out.println("folder  " + folder.getText());
            } else {
                System.out.println("note    " + ((TextView) row.findViewById(R.id.note_tittle)).getText()
                        + "  " + ((TextView) row.findViewById(R.id.created_date)).getText());
            }
        }
    }
}
