/*
 * Reuses the speed dialog's Cancel handler unchanged, so the value tracked in seekbarValue is
 * simply left unsaved.
 */
package unnamed;

import android.app.AlertDialog;

import com.bridavel.live.wallpwper.samurailivewallpaperhd.SL_WallpaperSettings;

/**
 * Cancel in the size dialog: closes it and stores nothing, as Cancel in the speed dialog does.
 */
public class SeekCancelClickListener extends RadioCancelClickListener {

    public SeekCancelClickListener(SL_WallpaperSettings activity, AlertDialog dialog) {
        super(activity, dialog);
    }
}
