/*
 * Click handler on the settings screen that hands off to the activity's openDeveloperPage and
 * holds no state beyond that activity.
 */
package unnamed;

import android.view.View;

import com.bridavel.live.wallpwper.samurailivewallpaperhd.SL_WallpaperSettings;

/**
 * More apps: opens the developer's store page.
 */
public class MoreAppsClickListener implements View.OnClickListener {

    public SL_WallpaperSettings activity;

    public MoreAppsClickListener(SL_WallpaperSettings activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openDeveloperPage();
    }
}
