/*
 * Saves the last bar value that SeekChangeListener tracked, then closes the size dialog.
 * Background and speed go to "mypref", but this key goes to the default preferences. The
 * sprite-count test shows a newly created engine following it.
 */
package unnamed;

import android.app.AlertDialog;
import android.preference.PreferenceManager;
import android.view.View;

import com.bridavel.live.wallpwper.samurailivewallpaperhd.SL_WallpaperSettings;

/**
 * OK in the size dialog: stores the bar's value as "seekbar" in the default preferences, where
 * the wallpaper reads it, and closes.
 */
public class SeekOkClickListener implements View.OnClickListener {

    public SL_WallpaperSettings activity;
    public AlertDialog dialog;

    public SeekOkClickListener(SL_WallpaperSettings activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("seekbar", activity.seekbarValue).apply();
        dialog.dismiss();
    }
}
