/*
 * Robolectric tests that drive the settings activity only through clicks, then check what it
 * stored in preferences, which dialogs it shows or closes, which intents it starts and where the
 * native ad is placed. Each click that opens a dialog is followed by reading back ShadowDialog's
 * most recent dialog, so the steps must run in click order. Speed and background are read from the
 * private "mypref" file and size from the default preferences, as the activity writes them.
 * pickBackground is static and takes the activity as an argument, so it does not depend on this
 * test's own fields.
 */
package com.bridavel.live.wallpwper.samurailivewallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.SettingsState;

@RunWith(RobolectricTestRunner.class)
public class SL_WallpaperSettingsTest {

    /**
     * JUnit makes a new instance for every test, so each test gets its own activity that has been
     * created, started, resumed and made visible.
     */
    private final SL_WallpaperSettings activity = Robolectric.buildActivity(SL_WallpaperSettings.class).setup().get();
    private final SharedPreferences mypref = activity.getSharedPreferences("mypref", Context.MODE_PRIVATE);

    /**
     * Clicks the view with this id and returns the last dialog shown, failing the test unless that
     * dialog is showing; it assumes the click opens a dialog.
     */
    private Dialog open(int id) {
        activity.findViewById(id).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Picks background i in the settings screen, as the program itself joins it. */
    static void pickBackground(SL_WallpaperSettings activity, int i) {
        activity.findViewById(R.id.bglay).performClick();
        // The list is the first child of android.R.id.custom, the frame in which AlertDialog holds
        // a view given through setView; dialog is a static field of the activity.
        ListView list = (ListView) ((ViewGroup) SL_WallpaperSettings.dialog.findViewById(android.R.id.custom)).getChildAt(0);
        // Checks that row i shows the i-th name, so that the click below picks the expected entry.
        assertEquals(activity.backgroundNames[i], list.getItemAtPosition(i));
        list.performItemClick(null, i, i);
    }

    @Test
    public void backgroundPickIsStoredAndClosesDialog() {
        pickBackground(activity, 3);
        // Position 3 is the fourth entry, so the drawable id sl_bg4 is stored rather than the
        // position; the default 0 would fail the check.
        assertEquals(R.drawable.sl_bg4, mypref.getInt("background", 0));
        // The picked position itself goes to SettingsState.selectedValue.
        assertEquals(3, SettingsState.selectedValue);
        assertFalse(SL_WallpaperSettings.dialog.isShowing());
    }

    @Test
    public void speedDialogShowsSavedSpeedOkStoresCheckedOneCancelNothing() {
        // With 0.06 preset, the dialog must open with the fast button checked.
        mypref.edit().putFloat("sl_speed", 0.06f).commit();
        Dialog dialog = open(R.id.speedlay);
        assertTrue(activity.fastButton.isChecked());
        activity.slowButton.performClick();
        // Cancel drops the slow choice, so 0.06 stays stored.
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0.06f, mypref.getFloat("sl_speed", 0f), 0f);

        dialog = open(R.id.speedlay);
        // On reopening, fast is checked again, so OK with no change writes back 0.06.
        dialog.findViewById(R.id.oK).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0.06f, mypref.getFloat("sl_speed", 0f), 0f);

        open(R.id.speedlay);
        activity.slowButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.oK).performClick();
        // Choosing slow and then OK stores 0.02.
        assertEquals(0.02f, mypref.getFloat("sl_speed", 0f), 0f);
    }

    @Test
    public void sizeDialogShowsSavedValueOkStoresBarValueCancelNothing() {
        // Size is kept under "seekbar" in the default preferences, not in "mypref".
        SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(activity);
        defaults.edit().putInt("seekbar", 20).commit();
        // The same steps run first with Cancel and then with OK. Since the second opening must
        // still show 20, Cancel must not have stored its 35, and only OK's 35 may remain at the
        // end.
        for (int button : new int[]{R.id.cancel, R.id.ok}) {
            Dialog dialog = open(R.id.sizelay);
            SeekBar bar = dialog.findViewById(R.id.seekBar1);
            assertEquals(20, bar.getProgress());
            // The bar's range is 0 to 50.
            assertEquals(50, bar.getMax());
            bar.setProgress(35);
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
        }
        assertEquals(35, defaults.getInt("seekbar", 0));
    }

    @Test
    public void moreAppsOpensDeveloperPage() {
        activity.findViewById(R.id.moreapp).performClick();
        // Only the data URI of the next started intent is compared, not its action.
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"),
                shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void rateOpensStorePage() {
        activity.findViewById(R.id.rateapp).performClick();
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()),
                shadowOf(activity).getNextStartedActivity().getData());
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when nothing
        // resolves the intent, so the second click reaches the activity's toast fallback.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.rateapp).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nativeAdShowsInSettingsContainer() {
        View container = activity.findViewById(R.id.native_ad_container);
        // getAdLayout1 must return the container itself, and getAdLayout2 must return a view that
        // has been added to it.
        assertSame(container, SL_WallpaperSettings.getAdLayout1(activity));
        View ad = SL_WallpaperSettings.getAdLayout2(activity);
        assertSame(container, ad.getParent());
        // The title view must show the title of the ad that the activity loaded.
        assertEquals(activity.nativeAd.getAdTitle(), ((TextView) ad.findViewById(R.id.native_ad_title)).getText().toString());
    }
}
