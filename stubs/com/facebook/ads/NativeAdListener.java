// Part of the ad-service stand-in (no ad SDK is served here, and no network is used):
// the listener of a native ad.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
}
