/*
 * Robolectric tests of the status screen opened with cateId 1. It must list that category's three
 * statuses in id order, finish on back, and send, share or copy a row's text through that row's
 * buttons. One test makes WhatsApp absent by having Robolectric check that started intents
 * resolve. Another starts both list screens without their id extra and expects empty lists.
 */
package com.dorraro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lumf.killerattitudestatus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StatusActivityTest {

    /**
     * This is the second status of category 1; acting on row 1 shows that each button uses its own
     * row's text, not the first row's.
     */
    private static final String SECOND = "My silence is an answer too.";

    @Test
    public void listsTheCategorysStatusesAndTheBackArrowGoesBack() {
        StatusActivity screen = Screens.start(StatusActivity.class, "cateId", 1);
        // The status screen reuses the rv_category list id.
        RecyclerView list = screen.findViewById(R.id.rv_category);
        assertEquals("Status", Screens.title(screen));
        assertEquals(Arrays.asList("I am not rude, I just answer the way I am asked.", SECOND,
                "I walk my own road, so nobody walks ahead of me."), Screens.rowTexts(list, R.id.tv_status));
        Screens.assertLibraryScrollListener(list);

        screen.findViewById(R.id.iv_back_CT).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rowButtonsSendShareAndCopyTheirStatus() {
        StatusActivity screen = Screens.start(StatusActivity.class, "cateId", 1);
        View row = ((RecyclerView) screen.findViewById(R.id.rv_category)).getChildAt(1);

        // The intent is recorded without being resolved, because Robolectric does not check
        // activities unless told to.
        row.findViewById(R.id.iv_wa).performClick();
        Intent whatsApp = Screens.nextStarted(screen);
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertEquals(Intent.ACTION_SEND, whatsApp.getAction());
        assertEquals(SECOND, whatsApp.getStringExtra(Intent.EXTRA_TEXT));

        row.findViewById(R.id.iv_share).performClick();
        // The chooser wraps the plain-text send intent, which the test reads back out of
        // EXTRA_INTENT.
        Intent share = Screens.nextStarted(screen).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals(SECOND, share.getStringExtra(Intent.EXTRA_TEXT));

        row.findViewById(R.id.iv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(SECOND, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // ShadowToast records the latest toast text even though no window is shown.
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void whatsAppMissingSaysSoInsteadOfCrashing() {
        // With checking on, startActivity throws ActivityNotFoundException for any intent that no
        // known activity resolves, which makes WhatsApp absent here.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        StatusActivity screen = Screens.start(StatusActivity.class, "cateId", 1);
        ((RecyclerView) screen.findViewById(R.id.rv_category)).getChildAt(0).findViewById(R.id.iv_wa).performClick();
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
        // Null shows that the failed start was not recorded.
        assertNull(Screens.nextStarted(screen));
    }

    @Test
    public void screensStartedWithoutTheirExtraShowAnEmptyList() {
        // No extra is put, so both screens must cope with a missing id and still build an adapter
        // with zero items.
        CategoryActivity categories = Screens.start(CategoryActivity.class, null, 0);
        assertEquals(0, ((RecyclerView) categories.findViewById(R.id.rv_category)).getAdapter().getItemCount());
        StatusActivity statuses = Screens.start(StatusActivity.class, null, 0);
        assertEquals(0, ((RecyclerView) statuses.findViewById(R.id.rv_category)).getAdapter().getItemCount());
    }
}
