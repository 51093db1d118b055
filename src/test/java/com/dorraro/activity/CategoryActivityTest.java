/*
 * Robolectric tests of the category screen, started with languageId 2 just as home passes it for
 * the second language. The screen must list that language's two categories with a banner and the
 * scroll listener, load a row icon, open StatusActivity with the tapped row's id, and finish on
 * back. A second test destroys the screen right after create and idles; it passes only if nothing
 * logged under ===cate then starts with Interstitial ad.
 */
package com.dorraro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;
import com.lumf.killerattitudestatus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    @Test
    public void listsTheLanguagesCategoriesWithIconsAndOpensATappedOnesStatusesThenGoesBack() throws InterruptedException {
        CategoryActivity screen = Screens.start(CategoryActivity.class, "languageId", 2);
        RecyclerView list = screen.findViewById(R.id.rv_category);
        assertEquals("Category", Screens.title(screen));
        assertEquals(Arrays.asList("एटीट्यूड", "दोस्ती"), Screens.rowTexts(list, R.id.tv_lang_name_home));
        assertTrue(((ViewGroup) screen.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
        Screens.assertLibraryScrollListener(list);

        ImageView icon = list.getChildAt(1).findViewById(R.id.iv_cate);
        assertEquals(View.VISIBLE, icon.getVisibility());
        // Waits at most 40 rounds of 50 ms, two seconds in all; idling after each sleep lets the
        // decoded image be delivered to the view on the main thread.
        for (int i = 0; i < 40 && icon.getDrawable() == null; i++) {
            Thread.sleep(50); // Glide decodes on its own threads
            Screens.idle();
        }
        assertNotNull(icon.getDrawable());

        list.getChildAt(1).findViewById(R.id.tv_lang_name_home).performClick();
        Intent opened = Screens.nextStarted(screen);
        assertEquals(StatusActivity.class.getName(), opened.getComponent().getClassName());
        // Row 1 is the second category of language 2, and 4 is its id in the bundled rows.
        assertEquals(4, opened.getIntExtra("cateId", -1));

        screen.findViewById(R.id.iv_back_CT).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void closingTheScreenWhileItsFullScreenAdLoadsKeepsTheAdFromShowing() {
        // The screen is created but never started or resumed before it is destroyed; the idle that
        // follows runs whatever is still queued on the main looper.
        Robolectric.buildActivity(CategoryActivity.class, Screens.intent(CategoryActivity.class, "languageId", 1)).create().destroy();
        Screens.idle();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("===cate")) {
            assertFalse(item.msg, item.msg.startsWith("Interstitial ad"));
        }
    }
}
