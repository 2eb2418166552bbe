/*
 * Dismisses the about dialog handed to its constructor when Done is clicked, so that dialog must
 * be built before this listener is made and attached.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.bridavel.live.wallpwper.samurailivewallpaperhd.SL_MainActivity;

/**
 * Done in the about dialog: closes it.
 */
public class AboutDoneClickListener implements View.OnClickListener {

    public AlertDialog aboutDialog;

    public AboutDoneClickListener(SL_MainActivity activity, AlertDialog aboutDialog) {
        this.aboutDialog = aboutDialog;
    }

    @Override
    public void onClick(View v) {
        aboutDialog.dismiss();
    }
}
