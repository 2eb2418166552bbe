package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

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
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
