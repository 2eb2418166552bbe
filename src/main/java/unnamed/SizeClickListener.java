/*
 * Click handler that delegates to the settings screen's showSeekDialog and keeps only that
 * activity.
 */
package unnamed;

import android.view.View;

import com.bridavel.live.wallpwper.samurailivewallpaperhd.SL_WallpaperSettings;

/**
 * Size: opens the size dialog.
 */
public class SizeClickListener implements View.OnClickListener {

    public SL_WallpaperSettings activity;

    public SizeClickListener(SL_WallpaperSettings activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showSeekDialog();
    }
}
