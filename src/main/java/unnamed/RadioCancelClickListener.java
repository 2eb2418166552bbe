/*
 * Dismisses the dialog given at construction and writes nothing, so a speed checked before Cancel
 * is dropped. The size dialog's Cancel reuses it by subclassing.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.bridavel.live.wallpwper.samurailivewallpaperhd.SL_WallpaperSettings;

/**
 * Cancel in the speed dialog: closes it and stores nothing.
 */
public class RadioCancelClickListener implements View.OnClickListener {

    public AlertDialog dialog;

    public RadioCancelClickListener(SL_WallpaperSettings activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
