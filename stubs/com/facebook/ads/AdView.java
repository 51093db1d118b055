// Stand-in for Meta Audience Network, which no registry serves here: an ad service is not rebuilt.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * A banner that shows nothing but takes its height, so the views above it keep their room.
 */
public class AdView extends View {

    private final AdSize size;

    /**
     * The context and placementId are ignored here.
     */
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.size = size;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(size.heightDp * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), height);
    }

    /**
     * Requests nothing in this stub, unlike Audience Network, which fetches a banner.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}
