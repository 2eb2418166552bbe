/*
 * Counterpart of MainNativeAdListener for the settings screen. It follows the same hide-on-error
 * and show-on-load flow. The container and ad view go through SL_WallpaperSettings' static
 * setters, and the view is built by the shared showNativeAd helper.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

import com.bridavel.live.wallpwper.samurailivewallpaperhd.R;
import com.bridavel.live.wallpwper.samurailivewallpaperhd.SL_WallpaperSettings;

/**
 * Shows the loaded native ad in the settings screen's ad container, or hides the container when
 * the ad fails.
 */
public class SettingsNativeAdListener implements NativeAdListener {

    public SL_WallpaperSettings activity;

    public SettingsNativeAdListener(SL_WallpaperSettings activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        LinearLayout container = SL_WallpaperSettings.setAdLayout1(activity, activity.findViewById(R.id.native_ad_container));
        // Same order as on the main screen: the container is stored first, then the view filled
        // from getNativeAd's ad.
        SL_WallpaperSettings.setAdLayout2(activity, MainNativeAdListener.showNativeAd(activity, container, SL_WallpaperSettings.getNativeAd(activity)));
    }
}
