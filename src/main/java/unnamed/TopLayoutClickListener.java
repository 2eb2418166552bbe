/*
 * Chooses what the main screen's top bar does from the interstitial's load state.
 */
package unnamed;

import android.view.View;

import com.facebook.ads.InterstitialAd;

import com.bridavel.live.wallpwper.samurailivewallpaperhd.SL_MainActivity;

/**
 * The top bar: shows the ad dialog and the interstitial when one has loaded (the picker opens
 * once it is dismissed), else opens the live wallpaper picker at once.
 */
public class TopLayoutClickListener implements View.OnClickListener {

    public SL_MainActivity activity;

    public TopLayoutClickListener(SL_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InterstitialAd interstitialAd = SL_MainActivity.getInterstitialAd(activity);
        if (interstitialAd.isAdLoaded()) {
            // The ad dialog goes up before show(), so it is already there for
            // MainInterstitialAdListener to dismiss when the interstitial closes. An unloaded ad
            // skips both, and adDialog stays unbuilt.
            activity.showAdDialog();
            interstitialAd.show();
        } else {
            SL_MainActivity.launchWallpaperPicker(activity);
        }
    }
}
