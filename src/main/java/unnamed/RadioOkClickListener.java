/*
 * Maps whichever speed button is checked to a fixed speed value, saves it, and closes the dialog.
 * DataReceiver later reads the same key into the running wallpaper.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.bridavel.live.wallpwper.samurailivewallpaperhd.SL_WallpaperSettings;

/**
 * OK in the speed dialog: stores the checked speed as "sl_speed" in "mypref" and closes.
 */
public class RadioOkClickListener implements View.OnClickListener {

    public SL_WallpaperSettings activity;
    public AlertDialog dialog;

    public RadioOkClickListener(SL_WallpaperSettings activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // 0.04 is kept when neither slow nor fast is checked. Slow stores 0.02 and fast stores
        // 0.06, the value the settings test expects after tapping fast.
        float speed = 0.04f;
        if (activity.slowButton.isChecked()) {
            speed = 0.02f;
        } else if (activity.fastButton.isChecked()) {
            speed = 0.06f;
        }
        SL_WallpaperSettings.preferences.edit().putFloat("sl_speed", speed).apply();
        dialog.dismiss();
    }
}
