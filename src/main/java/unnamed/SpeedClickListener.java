/*
 * Click handler that passes its settings activity to the static callShowSpeedDialog, so the
 * activity owns the dialog and this object holds nothing else.
 */
package unnamed;

import android.view.View;

import com.bridavel.live.wallpwper.samurailivewallpaperhd.SL_WallpaperSettings;

/**
 * Speed: opens the speed dialog.
 */
public class SpeedClickListener implements View.OnClickListener {

    public SL_WallpaperSettings activity;

    public SpeedClickListener(SL_WallpaperSettings activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SL_WallpaperSettings.callShowSpeedDialog(activity);
    }
}
