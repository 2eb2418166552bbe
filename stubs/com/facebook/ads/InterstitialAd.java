// Part of the ad-service stand-in (no ad SDK is served here, and no network is used):
// a full-screen ad. loadAd() delivers a test ad on the main looper; show() reports it displayed,
// then dismissed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private boolean loaded;

    /**
     * Context and placement id are ignored.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Every load succeeds and onError is never called, while the SDK may report a
                // failure.
                loaded = true;
                listener.onAdLoaded(InterstitialAd.this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialDisplayed(InterstitialAd.this);
                // Dismissal follows display at once, without the user closing the ad as in the
                // SDK.
                listener.onInterstitialDismissed(InterstitialAd.this);
            }
        });
        return true;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        loaded = false;
    }
}
