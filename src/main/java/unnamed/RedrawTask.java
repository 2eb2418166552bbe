/*
 * Wraps one engine's redraw in a Runnable, so the same object can be posted again for each frame.
 */
package unnamed;

import com.bridavel.live.wallpwper.samurailivewallpaperhd.SL_WallpaperActivity;

/**
 * The wallpaper's next frame, posted every 40 ms while it is visible.
 */
public class RedrawTask implements Runnable {

    public SL_WallpaperActivity.WallpaperEngine engine;

    public RedrawTask(SL_WallpaperActivity.WallpaperEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        engine.redraw();
    }
}
