/*
 * Click handler on the settings screen that passes its activity to the static callOpenMarketPage
 * and keeps no other state.
 */
package unnamed;

import android.view.View;

import com.bridavel.live.wallpwper.samurailivewallpaperhd.SL_WallpaperSettings;

/**
 * Rate: opens this app's store page.
 */
public class RateSettingsClickListener implements View.OnClickListener {

    public SL_WallpaperSettings activity;

    public RateSettingsClickListener(SL_WallpaperSettings activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SL_WallpaperSettings.callOpenMarketPage(activity);
    }
}
