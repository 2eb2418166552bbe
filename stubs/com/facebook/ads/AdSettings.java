// Part of the ad-service stand-in (no ad SDK is served here, and no network is used):
// the devices that are to get test ads.
package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

public class AdSettings {

    private static final Set<String> testDevices = new HashSet<String>();

    public static void addTestDevice(String deviceIdHash) {
        // The ids are only recorded; nothing reads the set, whereas the SDK serves test ads to
        // these devices.
        testDevices.add(deviceIdHash);
    }
}
