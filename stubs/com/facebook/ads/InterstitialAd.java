// Stand-in for Meta Audience Network, which no registry serves here: an ad service is not rebuilt.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Reports its load on the main thread's next turn and, when shown, only tells its listener so;
 * nothing is displayed.
 */
public class InterstitialAd implements Ad {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;

    /**
     * Both arguments are ignored.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    /**
     * Always reports success here and never calls onError, unlike Audience Network, whose load can
     * fail.
     */
    public void loadAd(LoadAdConfig config) {
        listener = config.listener;
        handler.post(() -> listener.onAdLoaded(this));
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }

    public void show() {
        listener.onInterstitialDisplayed(this);
    }

    public static class LoadAdConfig {

        private InterstitialAdListener listener;

        public LoadAdConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
