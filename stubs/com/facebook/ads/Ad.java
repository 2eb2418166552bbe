// Part of the ad-service stand-in (no ad SDK is served here, and no network is used):
// the type of every ad that a listener is told about.
package com.facebook.ads;

public interface Ad {
}
