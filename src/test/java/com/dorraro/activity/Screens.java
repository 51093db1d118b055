/*
 * Static helpers for the screen tests. start builds an activity from an explicit intent for a
 * class in the app package, optionally with one int extra, runs its lifecycle and drains the main
 * looper. Other helpers read the toolbar title and the attached rows' texts, check the list's
 * scroll listener by reflection, and pop started intents.
 */
package com.dorraro.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lumf.killerattitudestatus.R;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * What the screen tests share: starting a screen as the previous one does, and reading its list.
 */
final class Screens {

    /**
     * Must equal the link ShareHelper.rateApp builds from the running package name.
     */
    static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.lumf.killerattitudestatus";

    static <T extends Activity> T start(Class<T> screen, String extra, int id) {
        T activity = Robolectric.buildActivity(screen, intent(screen, extra, id)).setup().get();
        idle();
        return activity;
    }

    static Intent intent(Class<? extends Activity> screen, String extra, int id) {
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("com.lumf.killerattitudestatus", screen.getName());
        // A null extra leaves the intent bare and id is ignored; the empty-list test uses this to
        // start screens with no id.
        if (extra != null) {
            intent.putExtra(extra, id);
        }
        return intent;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_toolbar_title_CT)).getText().toString();
    }

    static List<String> rowTexts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        // Only attached children are read, so rows that were never laid out are not included.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** Job 9: the list carries the bundled library's scroll listener, with its callback. */
    static void assertLibraryScrollListener(RecyclerView list) {
        // mScrollListener is RecyclerView's single field set by setOnScrollListener; listeners
        // added with addOnScrollListener are kept in a separate list and would fail this check.
        Object listener = ReflectionHelpers.getField(list, "mScrollListener");
        assertTrue(listener instanceof d.b.a.e.a);
        // getField looks the field up by name, so a differently named field throws instead of
        // failing the assertion.
        assertNotNull(ReflectionHelpers.getField(listener, "callback"));
    }

    static Intent nextStarted(Activity activity) {
        // Removes and returns the oldest recorded start, or null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }
}
