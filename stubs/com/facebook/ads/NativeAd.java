// Part of the ad-service stand-in (no ad SDK is served here, and no network is used):
// an ad shown inside the app's own layout. loadAd() delivers a test ad on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAd implements Ad {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private NativeAdListener listener;
    private String adTitle, adBody, adCallToAction;

    /**
     * The context is ignored here.
     */
    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Fixed test texts are set, while the SDK fills them from a served ad or calls
                // onError.
                adTitle = "Test Ad";
                adBody = "Test ad for placement " + placementId;
                adCallToAction = "Learn More";
                listener.onAdLoaded(NativeAd.this);
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getAdBody() {
        return adBody;
    }

    public String getAdCallToAction() {
        return adCallToAction;
    }
}
