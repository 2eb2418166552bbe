/*
 * Robolectric tests of the wallpaper engine. They cover drawing the stored background and sprites,
 * the 40 ms frame loop stopping when hidden or when the surface is gone, one engine's hiding not
 * stopping another, sprite count from the stored size, touch placement, and settings changes
 * reaching the running wallpaper. showEngine takes an engine through create, surface change and
 * visibility. Frames are checked through the shadow canvas's text description, and time is moved
 * by idling the main looper.
 */
package com.bridavel.live.wallpwper.samurailivewallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import unnamed.Sprite;

@RunWith(RobolectricTestRunner.class)
public class SL_WallpaperActivityTest {

    /**
     * One created service per test instance. Every engine in a test comes from its onCreateEngine,
     * so they share the service's fields.
     */
    private final SL_WallpaperActivity service = Robolectric.buildService(SL_WallpaperActivity.class).create().get();

    /** Creates an engine and takes it through the calls the system makes until it is shown. */
    private SL_WallpaperActivity.WallpaperEngine showEngine() {
        SL_WallpaperActivity.WallpaperEngine engine = (SL_WallpaperActivity.WallpaperEngine) service.onCreateEngine();
        SurfaceHolder holder = engine.getSurfaceHolder();
        engine.onCreate(holder);
        // The system allows drawing once it has attached the engine's surface; no window manager runs here.
        ReflectionHelpers.setField(WallpaperService.Engine.class, engine, "mDrawingAllowed", true);
        // Gives the surface a 480 by 800 size before visibility starts drawing.
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 480, 800);
        engine.onVisibilityChanged(true);
        return engine;
    }

    private static ShadowCanvas frame(SL_WallpaperActivity.WallpaperEngine engine) {
        return Shadow.extract(engine.canvas);
    }

    private static int spritesDrawn(SL_WallpaperActivity.WallpaperEngine engine) {
        // Counts the transformed by markers in the canvas description. Splitting gives one more
        // piece than there are markers, hence the minus one.
        return frame(engine).getDescription().split("transformed by").length - 1;
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void visibleEngineDrawsStoredBackgroundAndSpritesEvery40msUntilHidden() {
        // commit writes at once, so the value is in place before the engine is created and shown.
        service.getSharedPreferences("mypref", Context.MODE_PRIVATE).edit().putInt("background", R.drawable.sl_bg3).commit();
        SL_WallpaperActivity.WallpaperEngine engine = showEngine();
        assertTrue(frame(engine).getDescription().contains("drawable/sl_bg3"));
        // Drawing starts on becoming visible, so the first frame is already on the canvas.
        assertEquals(4, spritesDrawn(engine));

        frame(engine).resetCanvasHistory();
        // One 40 ms step must yield exactly one more frame with the same four sprites.
        idleFor(40);
        assertEquals(4, spritesDrawn(engine));

        engine.onVisibilityChanged(false);
        frame(engine).resetCanvasHistory();
        idleFor(200);
        // Once hidden, the loop must draw nothing: 200 ms would hold five frames, yet the
        // description stays empty.
        assertEquals("", frame(engine).getDescription());

        engine.onVisibilityChanged(true);
        // Visible again but with the surface destroyed, the loop must also stay stopped.
        engine.onSurfaceDestroyed(engine.getSurfaceHolder());
        frame(engine).resetCanvasHistory();
        idleFor(200);
        assertEquals("", frame(engine).getDescription());
    }

    @Test
    public void hidingPreviewKeepsHomeScreenEngineAnimating() {
        SL_WallpaperActivity.WallpaperEngine home = showEngine();
        SL_WallpaperActivity.WallpaperEngine preview = showEngine();
        // Hiding the preview must not stop the home engine, which still draws four sprites in the
        // following 40 ms.
        preview.onVisibilityChanged(false);
        idleFor(40);
        frame(home).resetCanvasHistory();
        idleFor(40);
        assertEquals(4, spritesDrawn(home));
    }

    @Test
    public void spriteCountFollowsStoredSeekbar() {
        // Each pair is a stored seekbar value and the sprite count it must give. Values on both
        // sides of each step, such as 12 giving 4 and 13 giving 15, pin where the count changes.
        int[][] seekbarToCount = {{0, 4}, {12, 4}, {13, 15}, {25, 15}, {26, 19}, {38, 19}, {39, 18}, {50, 18}, {51, 15}};
        for (int[] pair : seekbarToCount) {
            PreferenceManager.getDefaultSharedPreferences(service).edit().putInt("seekbar", pair[0]).commit();
            // A new engine is made for each value, since the count is fixed when the engine is
            // created.
            SL_WallpaperActivity.WallpaperEngine engine = (SL_WallpaperActivity.WallpaperEngine) service.onCreateEngine();
            assertEquals("seekbar " + pair[0], pair[1], engine.sprites.size());
        }
    }

    @Test
    public void fingerDownPlacesSpriteThereOncePerPress() {
        SL_WallpaperActivity.WallpaperEngine engine = showEngine();
        // A press at (123, 456) must leave exactly one sprite at that spot, even after 200 ms of
        // frames.
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 123, 456, 0));
        idleFor(200);
        int placed = 0;
        for (Sprite sprite : engine.sprites) {
            if (sprite.x == 123 && sprite.y == 456) {
                placed++;
            }
        }
        assertEquals(1, placed);
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 123, 456, 0));
        // Lifting the finger sets touchX back to -1.
        assertEquals(-1f, engine.touchX, 0f);
    }

    @Test
    public void settingsBackHandsNewBackgroundAndSpeedToRunningWallpaper() {
        SL_WallpaperActivity.WallpaperEngine engine = showEngine();
        SL_WallpaperSettings settings = Robolectric.buildActivity(SL_WallpaperSettings.class).setup().get();
        // Picks index 6, the seventh background, which the frame later shows as sl_bg7.
        SL_WallpaperSettingsTest.pickBackground(settings, 6);
        settings.findViewById(R.id.speedlay).performClick();
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.fast)).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.oK).performClick();

        // Leaving settings must reach the running engine. After idling, service.speed holds the
        // fast value 0.06 and the redrawn frame shows sl_bg7.
        settings.onBackPressed();
        frame(engine).resetCanvasHistory();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.isFinishing());
        assertEquals(0.06f, service.speed, 0f);
        assertTrue(frame(engine).getDescription().contains("drawable/sl_bg7"));
    }
}
