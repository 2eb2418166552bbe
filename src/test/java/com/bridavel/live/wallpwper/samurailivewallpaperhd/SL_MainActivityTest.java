/*
 * Robolectric tests of the main screen. They cover the list and ad bar after setup, offline
 * behaviour, the native ad callbacks, the top bar's interstitial-then-picker path, each toolbar
 * menu action, the about dialog, and the rating dialog shown on back. Each test builds a fresh
 * activity, and the helpers read started intents and toolbar menus through Robolectric shadows.
 * Store links are checked twice: first while an activity can open them, then after
 * checkActivities(true) makes unresolved intents throw, so the toast path runs.
 */
package com.bridavel.live.wallpwper.samurailivewallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.facebook.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SL_MainActivityTest {

    /**
     * setup() drives create, start, post-create, resume and visible, which the tests rely on for
     * laid-out rows and a loaded ad.
     */
    private static SL_MainActivity start() {
        return Robolectric.buildActivity(SL_MainActivity.class).setup().get();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Removes and returns the oldest started intent not yet read. Repeated calls walk through
     * launches in order, and null means nothing more was started.
     */
    private static Intent nextStarted(SL_MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The picker intent must carry the change-live-wallpaper action and an extra naming this app's
     * wallpaper service.
     */
    private static void assertPickerOpened(SL_MainActivity activity) {
        Intent picker = nextStarted(activity);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        assertEquals(new ComponentName(activity, SL_WallpaperActivity.class),
                picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    /**
     * Runs the item through the toolbar's own menu. assertTrue fails the test if no item with that
     * id was found and run.
     */
    private static void selectMenuItem(SL_MainActivity activity, int id) {
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.performIdentifierAction(id, 0));
    }

    @Test
    public void mainScreenShowsTitleTenSpacedRowsAndAdBar() {
        SL_MainActivity activity = start();
        assertEquals(activity.getString(R.string.app_name), activity.getActionBar().getTitle().toString());
        ViewGroup rows = (ViewGroup) activity.recyclerView.getChildAt(0);
        assertEquals(10, rows.getChildCount());
        // The expected bottom margin is 1 dp converted to pixels and rounded. At density 1 that is
        // 1, at density 3 it is 3.
        int space = Math.round(activity.getResources().getDisplayMetrics().density);
        for (int i = 0; i < 10; i++) {
            View row = rows.getChildAt(i);
            assertEquals(activity.titles[i], text(row, R.id.title));
            // Resource ids are compared through the shadow drawable, because Drawable objects give
            // no equality to compare.
            assertEquals(activity.logos[i], shadowOf(((ImageView) row.findViewById(R.id.logo)).getDrawable()).getCreatedFromResId());
            assertEquals(space, ((ViewGroup.MarginLayoutParams) row.getLayoutParams()).bottomMargin);
        }
        assertEquals(View.VISIBLE, activity.bottomLayout.getVisibility());
    }

    @Test
    public void offlineHidesAdBarAndMoreAppsOnlyToasts() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The null network has to be set before start(), since the ad bar and ad are decided while
        // the activity is built.
        shadowOf(cm).setActiveNetworkInfo(null);
        SL_MainActivity activity = start();
        assertEquals(View.GONE, activity.bottomLayout.getVisibility());
        assertNull(activity.nativeAd);
        selectMenuItem(activity, R.id.more);
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
        // Offline, More apps only toasts and starts nothing.
        assertNull(nextStarted(activity));
    }

    @Test
    public void nativeAdShowsInBottomBarAndErrorHidesIt() {
        SL_MainActivity activity = start();
        View container = activity.findViewById(R.id.native_ad_container);
        // The stored container is the very view in the layout, and the stored ad view hangs
        // directly under it.
        assertSame(container, SL_MainActivity.getAdLayout1(activity));
        View ad = SL_MainActivity.getAdLayout2(activity);
        assertSame(container, ad.getParent());
        assertEquals(activity.nativeAd.getAdTitle(), text(ad, R.id.native_ad_title));
        assertEquals(activity.nativeAd.getAdBody(), text(ad, R.id.native_ad_body));
        assertEquals(activity.nativeAd.getAdCallToAction(), text(ad, R.id.native_ad_call_to_action));

        // onError is called directly on a new listener. Hiding acts on the activity's container
        // whatever ad is passed in.
        new unnamed.MainNativeAdListener(activity).onError(activity.nativeAd, new com.facebook.ads.AdError());
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void topBarShowsAdDialogAndInterstitialThenOpensPicker() {
        SL_MainActivity activity = start();
        // Keeps the first interstitial so the replacement can be told apart after dismissal.
        InterstitialAd shown = SL_MainActivity.getInterstitialAd(activity);
        activity.topLayout.performClick();
        assertTrue(activity.adDialog.isShowing());
        ImageView gif = activity.adDialog.findViewById(R.id.gifView);
        assertEquals(R.drawable.sl_ad, shadowOf(gif.getDrawable()).getCreatedFromResId());
        // Nothing is launched while the interstitial is up, because the picker waits for
        // dismissal.
        assertNull(nextStarted(activity));

        // Idling runs the pending main-thread work, here the dismissal. That closes the dialog,
        // opens the picker and loads the next ad.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.adDialog.isShowing());
        assertPickerOpened(activity);
        InterstitialAd next = SL_MainActivity.getInterstitialAd(activity);
        assertNotSame(shown, next);
        assertTrue(next.isAdLoaded());
    }

    @Test
    public void topBarOpensPickerAtOnceWhileNoInterstitialHasLoaded() {
        // Only create() runs, so no interstitial has loaded and the click takes the else branch
        // without building adDialog.
        SL_MainActivity activity = Robolectric.buildActivity(SL_MainActivity.class).create().get();
        activity.topLayout.performClick();
        assertNull(activity.adDialog);
        assertPickerOpened(activity);
    }

    @Test
    public void menuOpensDeveloperPageShareChoosersAndStorePage() {
        SL_MainActivity activity = start();
        selectMenuItem(activity, R.id.more);
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"), nextStarted(activity).getData());
        // Both share items must open a chooser wrapping an ACTION_SEND whose text ends with the
        // app's own details link.
        for (int id : new int[]{R.id.share, R.id.sharelink}) {
            selectMenuItem(activity, id);
            Intent chooser = nextStarted(activity);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + activity.getPackageName()));
        }
        selectMenuItem(activity, R.id.rate);
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), nextStarted(activity).getData());
        // From here, starting an intent with no resolving activity throws, so the second Rate
        // shows the toast instead of opening the store.
        shadowOf(activity.getApplication()).checkActivities(true);
        selectMenuItem(activity, R.id.rate);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsVersionAndDeviceAndDoneClosesIt() {
        SL_MainActivity activity = start();
        selectMenuItem(activity, R.id.about);
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(about.isShowing());
        View content = about.getWindow().getDecorView();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Expected values come from the same display metrics and Build fields, so the checks hold
        // on any configured screen size or device.
        assertEquals("Version 1.0", text(content, R.id.version));
        assertEquals("Height : " + dm.heightPixels, text(content, R.id.height));
        assertEquals("Width : " + dm.widthPixels, text(content, R.id.width));
        assertEquals("Name : " + Build.MANUFACTURER + " " + Build.MODEL, text(content, R.id.name));
        about.findViewById(R.id.done).performClick();
        assertFalse(about.isShowing());
    }

    @Test
    public void backShowsRatingDialogWhoseRateOpensStoreAndLaterLeaves() {
        SL_MainActivity activity = start();
        // Back does not finish at once. It first shows the rating dialog.
        activity.onBackPressed();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        assertFalse(activity.isFinishing());
        rating.findViewById(R.id.rateapp).performClick();
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), nextStarted(activity).getData());
        // Same switch as in the menu test: the second rateapp click reaches the toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        rating.findViewById(R.id.rateapp).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        // The leave button must both close the dialog and finish the activity.
        rating.findViewById(R.id.letter).performClick();
        assertFalse(rating.isShowing());
        assertTrue(activity.isFinishing());
    }
}
