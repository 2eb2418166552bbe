/*
 * Opens the store's details page for the app's own package through a market URI, and shows a long
 * toast instead when no activity can take it.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.bridavel.live.wallpwper.samurailivewallpaperhd.SL_MainActivity;

/**
 * Rate in the rating dialog: opens this app's store page.
 */
public class RateAppClickListener implements View.OnClickListener {

    public SL_MainActivity activity;

    public RateAppClickListener(SL_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // The package name is read at run time. Without an app that handles the market scheme,
            // startActivity throws, and the catch turns that into the toast.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
