// Part of the ad-service stand-in (no ad SDK is served here, and no network is used):
// a banner view, emptied when destroyed.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdView extends LinearLayout {

    /**
     * Takes no placement id or ad size and loads nothing, unlike the SDK's AdView.
     */
    public AdView(Context context) {
        super(context);
    }

    public void destroy() {
        removeAllViews();
    }
}
