/*
 * Robolectric tests that start HomeActivity from the package's launch intent, as the launcher
 * does. They check the application object, the language list, the overflow menu actions and the
 * exit dialog shown on back. Each test gets a fresh activity from the @Before method, already laid
 * out with its main looper drained. Started intents are popped from the shadow's queue one at a
 * time.
 */
package com.dorraro.activity;

import static com.dorraro.activity.Screens.STORE_PAGE;
import static com.dorraro.activity.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dorraro.MyApp;
import com.facebook.ads.AdView;
import com.lumf.killerattitudestatus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private Intent launch;
    private HomeActivity home;
    private RecyclerView list;

    @Before
    public void startFromTheLauncher() {
        // This resolves the manifest's launcher entry, so the first test also shows that
        // HomeActivity is the declared launcher activity.
        launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.lumf.killerattitudestatus");
        // setup runs create, start, postCreate, resume and visible; idle then flushes the work
        // those steps posted.
        home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        Screens.idle();
        list = home.findViewById(R.id.rv_home);
    }

    @Test
    public void startCreatesMyAppAndOpensHomeAsTheLauncher() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        // repository is a static field, so non-null shows that it has been set by the time home is
        // up.
        assertNotNull(MyApp.repository);
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
    }

    @Test
    public void homeListsTheLanguagesUnderItsToolbarAboveABanner() {
        assertEquals("Language", Screens.title(home));
        // Home hides the back arrow that the other screens use to finish.
        assertEquals(View.GONE, home.findViewById(R.id.iv_back_CT).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_more_CT).getVisibility());
        // Rows follow the language ids in order, English 1 and Hindi 2; the next test relies on
        // row 1 carrying id 2.
        assertEquals(Arrays.asList("English", "Hindi"), Screens.rowTexts(list, R.id.tv_lang_name_home));
        assertTrue(((ViewGroup) home.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
        Screens.assertLibraryScrollListener(list);
    }

    @Test
    public void tappingALanguageTitleOpensItsCategories() {
        // performClick fires only this view's own listener, so the test passes only if the title
        // text view carries the click handling.
        list.getChildAt(1).findViewById(R.id.tv_lang_name_home).performClick();
        Intent opened = nextStarted(home);
        assertEquals(CategoryActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("languageId", -1));
    }

    @Test
    public void overflowMenuSharesRatesAndOpensThePolicy() {
        home.findViewById(R.id.iv_more_CT).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(menu).isShowing());

        // performIdentifierAction runs the item's click handling without needing the popup to be
        // drawn.
        menu.getMenu().performIdentifierAction(R.id.menu_share_app, 0);
        // Each nextStarted call removes the intent it returns, so the three menu actions are
        // checked in turn without leftovers.
        Intent chooser = nextStarted(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share App sends the store link as text through a chooser; it is the same link that Rate
        // opens.
        assertEquals(STORE_PAGE, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        menu.getMenu().performIdentifierAction(R.id.menu_rate_app, 0);
        assertEquals(STORE_PAGE, nextStarted(home).getDataString());

        menu.getMenu().performIdentifierAction(R.id.menu_privacy_policy, 0);
        Intent policy = nextStarted(home);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("http://policy.example/app-policy.html", policy.getDataString());
    }

    @Test
    public void backShowsTheExitDialogWhoseExitButtonFinishes() {
        AlertDialog dialog = pressBack();
        // alertTitle is AppCompat's id for the title view inside its AlertDialog.
        assertEquals("Leaving already?", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertTrue(shadowOf(dialog).isCancelable());
        // The negative button is the one that finishes home; the positive one is checked below and
        // opens the store.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void exitDialogsPositiveButtonOpensTheStorePageAndStaysOnHome() {
        pressBack().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        Intent store = nextStarted(home);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE_PAGE, store.getDataString());
        // Home keeps running after the store link starts.
        assertFalse(home.isFinishing());
    }

    private AlertDialog pressBack() {
        // Calls the activity's back handling directly rather than sending a key event, so the
        // dialog must come from this method.
        home.onBackPressed();
        Screens.idle();
        // Returns the most recently shown dialog; the cast fails unless it is an AppCompat
        // AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
