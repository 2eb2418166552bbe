// Part of the ad-service stand-in (no ad SDK is served here, and no network is used):
// told when an ad has loaded or failed.
package com.facebook.ads;

/**
 * Has no onAdClicked or onLoggingImpression, unlike the SDK's AdListener.
 */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);
}
