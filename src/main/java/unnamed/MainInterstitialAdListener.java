/*
 * Ad callback for the main screen's interstitial, where only dismissal acts. It takes down the ad
 * dialog shown beside the interstitial, opens the live wallpaper picker, and requests a fresh
 * interstitial for the next top-bar click.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import com.bridavel.live.wallpwper.samurailivewallpaperhd.SL_MainActivity;

/**
 * When the interstitial is closed: closes the ad dialog, opens the wallpaper picker and loads
 * the next interstitial.
 */
public class MainInterstitialAdListener implements InterstitialAdListener {

    public SL_MainActivity activity;

    public MainInterstitialAdListener(SL_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Nothing to do: while no interstitial is loaded the top bar opens the picker at once.
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.adDialog.dismiss();
        SL_MainActivity.launchWallpaperPicker(activity);
        // Afterwards getInterstitialAd returns a different, loaded object, which the main screen
        // test checks.
        activity.loadInterstitialAd();
    }
}
