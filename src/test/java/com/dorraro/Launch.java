/*
 * A smoke run that asserts nothing. It builds HomeActivity through its lifecycle, drains the main
 * looper, and prints the toolbar title and the text of each language row.
 */
package com.dorraro;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorraro.activity.HomeActivity;
import com.lumf.killerattitudestatus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric as Android does (MyApp from the manifest, then the launcher
 * HomeActivity) and prints what the home screen shows. Run it with mvn -q test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // Work posted during startup, such as list layout, waits on the main looper until it is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(((TextView) home.findViewById(R.id.tv_toolbar_title_CT)).getText());
        RecyclerView list = home.findViewById(R.id.rv_home);
        // Only the rows already laid out as children are printed, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  " + ((TextView) list.getChildAt(i).findViewById(R.id.tv_lang_name_home)).getText());
        }
    }
}
