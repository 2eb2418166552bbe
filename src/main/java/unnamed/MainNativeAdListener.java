/*
 * Native-ad callback for the main screen. On error it hides the ad container. On load it passes
 * the container through setAdLayout1, fills an ad view with the static showNativeAd helper, and
 * hands that view to setAdLayout2. The settings screen's listener reuses the same helper.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import com.bridavel.live.wallpwper.samurailivewallpaperhd.R;
import com.bridavel.live.wallpwper.samurailivewallpaperhd.SL_MainActivity;

/**
 * Shows the loaded native ad in the main screen's ad container, or hides the container when
 * the ad fails.
 */
public class MainNativeAdListener implements NativeAdListener {

    public SL_MainActivity activity;

    public MainNativeAdListener(SL_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The container returned by setAdLayout1 becomes the parent the ad view is inflated into.
        LinearLayout container = SL_MainActivity.setAdLayout1(activity, activity.findViewById(R.id.native_ad_container));
        SL_MainActivity.setAdLayout2(activity, showNativeAd(activity, container, SL_MainActivity.getNativeAd(activity)));
    }

    /**
     * Inflates the ad's view into the container and fills in its title, text and call to action.
     */
    public static LinearLayout showNativeAd(Activity activity, LinearLayout container, NativeAd nativeAd) {
        // attachToRoot is false, so the layout params come from container but the view is added by
        // hand after the old children are cleared.
        LinearLayout adView = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.sl_native_ad, container, false);
        // Clearing earlier children keeps a second load from stacking two ads in one container.
        container.removeAllViews();
        container.addView(adView);
        ((TextView) adView.findViewById(R.id.native_ad_title)).setText(nativeAd.getAdTitle());
        ((TextView) adView.findViewById(R.id.native_ad_body)).setText(nativeAd.getAdBody());
        ((TextView) adView.findViewById(R.id.native_ad_call_to_action)).setText(nativeAd.getAdCallToAction());
        // Returns the inflated ad view, not the container, so callers can keep a handle on the
        // filled view.
        return adView;
    }
}
