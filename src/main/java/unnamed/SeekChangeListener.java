/*
 * Seek-bar callback that copies every progress change, whether from the user or set in code, into
 * the settings screen. The size dialog's OK reads it from there.
 */
package unnamed;

import com.warkiz.widget.IndicatorSeekBar;

import com.bridavel.live.wallpwper.samurailivewallpaperhd.SL_WallpaperSettings;

/**
 * Keeps the size bar's value in the settings screen's seekbarValue.
 */
public class SeekChangeListener implements IndicatorSeekBar.OnSeekChangeListener {

    public SL_WallpaperSettings activity;

    public SeekChangeListener(SL_WallpaperSettings activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(IndicatorSeekBar seekBar, int progress, boolean fromUser) {
        activity.seekbarValue = progress;
    }
}
