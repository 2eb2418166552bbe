package unnamed;

import android.view.View;

import com.bridavel.live.wallpwper.samurailivewallpaperhd.SL_MainActivity;

/**
 * Done in the about dialog: closes it.
 */
public class AboutDoneClickListener implements View.OnClickListener {

    public AppDialog aboutDialog;

    public AboutDoneClickListener(SL_MainActivity activity, AppDialog aboutDialog) {
        this.aboutDialog = aboutDialog;
    }

    @Override
    public void onClick(View v) {
        aboutDialog.dismiss();
    }
}
