// Part of the ad-service stand-in (no ad SDK is served here, and no network is used):
// the listener of an interstitial, also told when it is shown and closed.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
