// Part of the ad-service stand-in (no ad SDK is served here, and no network is used):
// why an ad failed to load; this stand-in never fails.
package com.facebook.ads;

/**
 * Unlike the SDK's AdError, this carries no error code or message.
 */
public class AdError {
}
