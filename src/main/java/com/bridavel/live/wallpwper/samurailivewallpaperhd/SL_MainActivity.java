/*
 * Runs the app's home screen. It builds a vertical list from the parallel titles and logos arrays
 * and starts a Facebook interstitial load on every create. A native ad loads only when a network
 * is connected or connecting. Toolbar menu items open the developer page, sharing, rating and an
 * About dialog. Listener classes from another package receive this activity and reach its ad
 * fields through the static getters and setters at the end, so those fields are state shared
 * between the activity and its callbacks. Pressing back opens a rating dialog instead of closing
 * the screen.
 */
package com.bridavel.live.wallpwper.samurailivewallpaperhd;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;

import lal.adhish.gifprogressbar.GifView;

import unnamed.AboutDoneClickListener;
import unnamed.MainInterstitialAdListener;
import unnamed.MainNativeAdListener;
import unnamed.RateAppClickListener;
import unnamed.RatingLetterClickListener;
import unnamed.SpacingItemDecoration;
import unnamed.TopLayoutClickListener;
import unnamed.WallpaperListAdapter;

public class SL_MainActivity extends Activity {

    public LinearLayout topLayout;

    /**
     * Passed with titles to WallpaperListAdapter; both arrays hold ten entries in matching
     * positions, e.g. sl_logo1 sits at the same index as "Horse Wallpapers".
     */
    public int[] logos = {R.drawable.sl_logo1, R.drawable.sl_logo2, R.drawable.sl_logo3, R.drawable.sl_logo4, R.drawable.sl_logo5, R.drawable.sl_logo6,
            R.drawable.sl_logo7, R.drawable.sl_logo8, R.drawable.sl_logo9, R.drawable.sl_logo10};

    public String[] titles = {"Horse Wallpapers", "Water fall Live wallpaper", "Water Live Wallpaper HD",
            "HD Flowers Wallpapers", "Sweet tedy Wallpaper HD", "Galaxy Live Wallpaper",
            "Cute Teddy Bear wallpapers", "Touch Of Magic Live Wallpaper", "Indian Flag letter Wallpaper",
            "HD Car Wallpaper"};

    /**
     * Stays null unless loadNativeAd ran with a network, which is why onDestroy checks it before
     * destroying.
     */
    public NativeAd nativeAd;
    public InterstitialAd interstitialAd;
    /**
     * Filled by showAbout; if the package lookup fails it keeps its previous value, so the first
     * failure shows "Version null".
     */
    public String versionName;
    /**
     * Written only through the static setAdLayout1 and setAdLayout2 helpers below, and read
     * through the matching getters.
     */
    public LinearLayout adLayout1, adLayout2;
    public LinearLayout bottomLayout;
    public RecyclerView recyclerView;
    /**
     * Each showAdDialog call replaces this reference with the newly shown dialog.
     */
    public AlertDialog adDialog;

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView; Android throws once content has been added to the
        // window.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sl_main);

        // Test Device Facebook
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");

        // Initialise Native Ad
        bottomLayout = findViewById(R.id.bottom);
        // The network state decides whether the bottom ad area is shown at all; with no connection
        // it is removed from layout with GONE.
        if (isNetworkAvailable()) {
            // loadNativeAd repeats the network check itself, so a direct call without a network
            // hides native_ad_container instead of loading.
            loadNativeAd();
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.GONE);
        }

        // Initialise Interstitial Ad
        loadInterstitialAd();

        // Set Toolbar
        setActionBar(findViewById(R.id.toolbar));
        // The action bar exists only because setActionBar installed the toolbar; FEATURE_NO_TITLE
        // leaves the window without one.
        getActionBar().setDisplayHomeAsUpEnabled(false);

        // Initialise Top Layout
        topLayout = findViewById(R.id.top);
        topLayout.setOnClickListener(new TopLayoutClickListener(this));

        // Initialisation of RecyclerView
        recyclerView = findViewById(R.id.my_recycler_view);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // re-measuring itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new SpacingItemDecoration(getApplicationContext(), 1));

        // Set Layout Manager of RecyclerView
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        // Vertical and not reversed, so the first title appears at the top.
        recyclerView.setLayoutManager(layoutManager);

        // Set Adapter
        WallpaperListAdapter adapter = new WallpaperListAdapter(this, titles, logos);
        // The adapter gets the activity along with both arrays.
        recyclerView.setAdapter(adapter);


    }

    // Show About Dialog
    public final void showAbout() {
        AlertDialog.Builder aboutDialogBuilder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.sl_about, null);

        // The view is set on the created dialog rather than on the builder.
        AlertDialog aboutDialog = aboutDialogBuilder.create();
        aboutDialog.setView(view);
        aboutDialog.setCanceledOnTouchOutside(false);
        // Shown before the lookups below because AlertDialog installs its content during show;
        // findViewById before that would return null.
        aboutDialog.show();

        try {
            versionName = getPackageManager()
                    .getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        TextView version = aboutDialog.findViewById(R.id.version);
        TextView devloper = aboutDialog.findViewById(R.id.devloper);
        TextView height = aboutDialog.findViewById(R.id.height);
        TextView width = aboutDialog.findViewById(R.id.width);
        TextView name = aboutDialog.findViewById(R.id.name);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int h = dm.heightPixels;
        // Raw pixel sizes, e.g. heightPixels 1920 and widthPixels 1080 produce "Height : 1920" and
        // "Width : 1080".
        int w = dm.widthPixels;
        // Manufacturer and model joined by one space.
        String deviceName = Build.MANUFACTURER + " " + Build.MODEL;

        version.setText("Version " + versionName);
        devloper.setText("Devloped By Example Studio");
        height.setText("Height : " + h);
        width.setText("Width : " + w);
        name.setText("Name : " + deviceName);

        View btn = aboutDialog.findViewById(R.id.done);
        // The listener receives this dialog instance as well as the activity.
        btn.setOnClickListener(new AboutDoneClickListener(this, aboutDialog));
    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called, so back never finishes the activity here; it only
        // opens this rating dialog.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps cannot dismiss this dialog.
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.sl_dialog_rating);
        View letterView = dialog.findViewById(R.id.letter);
        // The letter view's listener gets both the activity and the dialog, while the rate
        // button's listener below gets only the activity.
        letterView.setOnClickListener(new RatingLetterClickListener(this, dialog));

        View rateButton = dialog.findViewById(R.id.rateapp);
        rateButton.setOnClickListener(new RateAppClickListener(this));

        dialog.show();
    }

    // Load Facebook Interstitial Ad
    public final void loadInterstitialAd() {
        // The placement id comes from the interstitial_fb string resource, and the ad uses the
        // application context.
        interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));
        interstitialAd.setAdListener(new MainInterstitialAdListener(this));
        // Loading is asynchronous; the outcome is reported to MainInterstitialAdListener.
        interstitialAd.loadAd();
    }

    // Check Internet Connection
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null with no default network, e.g. in airplane mode, giving
        // false; a connection still being set up counts as available.
        return (activeNetwork != null && activeNetwork.isConnectedOrConnecting());
    }

    // Load Facebook Native Ad
    public final void loadNativeAd() {
        // Looked up before the check but used only on the offline branch, where it is hidden.
        LinearLayout nativeAdContainer = findViewById(R.id.native_ad_container);
        if (isNetworkAvailable()) {
            // Built with the activity context, unlike the interstitial, which uses the application
            // context.
            nativeAd = new NativeAd(this, getResources().getString(R.string.native_fb));
            nativeAd.setAdListener(new MainNativeAdListener(this));
            nativeAd.loadAd();
        } else {
            nativeAdContainer.setVisibility(View.GONE);
        }
    }

    // Show Dialog For Ads
    public void showAdDialog() {
        AlertDialog.Builder appDialog = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.sl_dialog_ad, null);
        appDialog.setView(view);
        // Both the builder and the created dialog are non-cancelable, so neither back nor an
        // outside tap closes it; only a dismiss call through adDialog does.
        appDialog.setCancelable(false);

        final GifView gif = view.findViewById(R.id.gifView);
        gif.setImageResource(R.drawable.sl_ad);

        adDialog = appDialog.create();
        // A transparent window background leaves only the inflated layout visible.
        adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        adDialog.setCancelable(false);
        adDialog.show();
    }

    // Open Developer Page On Play Store
    public void openDeveloperPage() {
        // Without a network, a short toast is shown and no intent is started.
        if (isNetworkAvailable()) {

            Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                // Throws ActivityNotFoundException when no installed app handles the VIEW intent.
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this,
                        "You don't have Google Play installed",
                        Toast.LENGTH_LONG).show();
            }
        } else {

            Toast toast = Toast.makeText(this,
                    "No Internet Connection..", Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    // Public Method For Share App
    public void shareApp() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Builds the shared text from a fixed prefix, the app_name resource and a store details
        // link, e.g. package com.x yields "...details?id=com.x".
        String shareBody = "Created By Example Studio  " + getResources().getString(R.string.app_name) + " - https://play.google.com/store/apps/details?id=" + getPackageName();
        intent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // The chooser makes the user pick the target app on every share.
        startActivity(Intent.createChooser(intent, "Choose One"));
    }

    public static void launchWallpaperPicker(SL_MainActivity activity) {
        activity.setLiveWallpaper();
    }

    public final void setLiveWallpaper() {
        // On API 16 and later, the preview intent names SL_WallpaperActivity as the live wallpaper
        // component; the return skips the generic fallback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            final Intent pickWallpaper = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            pickWallpaper.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(getApplicationContext(), SL_WallpaperActivity.class));
            startActivity(pickWallpaper);
            return;
        }
        // Older versions cannot preselect a wallpaper, so a toast tells the user which entry to
        // choose before the generic chooser opens.
        Toast.makeText(SL_MainActivity.this, "Choose '" + getString(R.string.app_name) + "' in the list to start the Live Wallpaper.", Toast.LENGTH_LONG).show();
        final Intent intent = new Intent();
        intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Releases the interstitial's and the native ad's resources before the activity goes away.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // The share and sharelink items both call shareApp; any handled item returns true to
        // consume the event, and other ids go to super.
        switch (id) {
            case R.id.more:
                openDeveloperPage();
                return true;
            case R.id.share:
                shareApp();
                return true;
            case R.id.rate:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this,
                            "You don't have Google Play installed",
                            Toast.LENGTH_LONG).show();
                }
                return true;
            case R.id.about:
                showAbout();
                return true;
            case R.id.sharelink:
                shareApp();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * These static accessors let listener objects read and replace this instance's ad fields; each
     * setter returns the layout it stored.
     */
    public static NativeAd getNativeAd(SL_MainActivity instance) {
        return instance.nativeAd;
    }

    public static LinearLayout getAdLayout1(SL_MainActivity instance) {
        return instance.adLayout1;
    }

    public static LinearLayout getAdLayout2(SL_MainActivity instance) {
        return instance.adLayout2;
    }

    public static InterstitialAd getInterstitialAd(SL_MainActivity instance) {
        return instance.interstitialAd;
    }

    public static LinearLayout setAdLayout1(SL_MainActivity instance, LinearLayout adLayout) {
        instance.adLayout1 = adLayout;
        return adLayout;
    }

    public static LinearLayout setAdLayout2(SL_MainActivity instance, LinearLayout adLayout) {
        instance.adLayout2 = adLayout;
        return adLayout;
    }
}
