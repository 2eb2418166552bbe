/*
 * Handles the rating dialog's leave button on the main screen.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.bridavel.live.wallpwper.samurailivewallpaperhd.SL_MainActivity;

/**
 * "Later" in the rating dialog: closes the dialog and leaves the app.
 */
public class RatingLetterClickListener implements View.OnClickListener {

    public SL_MainActivity activity;
    public Dialog dialog;

    public RatingLetterClickListener(SL_MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before finish so it does not outlive the activity's window. The
        // main screen test checks both results.
        dialog.dismiss();
        activity.finish();
    }
}
