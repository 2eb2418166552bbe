/*
 * Broadcast handler bound to one wallpaper engine. On each broadcast it decodes the stored
 * background resource into the service and reloads the speed. It then asks the engine to redraw so
 * the change shows at once.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import com.bridavel.live.wallpwper.samurailivewallpaperhd.R;
import com.bridavel.live.wallpwper.samurailivewallpaperhd.SL_WallpaperActivity;

/**
 * Gets "getting_data" when the settings screen is left: the running wallpaper takes the
 * background and speed that settings saved in "mypref", and redraws.
 */
public class DataReceiver extends BroadcastReceiver {

    public SL_WallpaperActivity.WallpaperEngine engine;

    public DataReceiver(SL_WallpaperActivity.WallpaperEngine engine) {
        this.engine = engine;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // context is not the service here, so its fields are reached through the engine.
        SL_WallpaperActivity service = engine.getService();
        // Falls back to sl_bg1 when no background has been picked. The decoded bitmap replaces the
        // one the service held.
        service.background = BitmapFactory.decodeResource(service.getResources(), service.prefs.getInt("background", R.drawable.sl_bg1));
        // The 0.02 default is the same value the speed dialog stores for slow.
        service.speed = service.prefs.getFloat("sl_speed", 0.02f);
        // Redraw comes last, so the new bitmap and speed are both in place for the frame.
        engine.redraw();
    }
}
