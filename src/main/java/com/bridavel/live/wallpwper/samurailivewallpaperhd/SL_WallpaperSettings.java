/*
 * Runs the wallpaper settings screen. onCreate loads a Facebook native ad, stores the display size
 * in static fields, opens the "mypref" preferences and attaches click listeners to the background,
 * speed, size, more-apps and rate rows. The speed dialog reads the "sl_speed" float from "mypref",
 * but the size dialog reads the "seekbar" int from the default shared preferences, so the two
 * settings live in different preference files. Dialog buttons and controls are handled by listener
 * objects that receive this activity and, for buttons, the dialog. Going back broadcasts
 * SettingsState.selectedValue under the "getting_data" action and then finishes.
 */
package com.bridavel.live.wallpwper.samurailivewallpaperhd;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.warkiz.widget.IndicatorSeekBar;

import java.util.ArrayList;
import java.util.List;

import unnamed.BackgroundClickListener;
import unnamed.MoreAppsClickListener;
import unnamed.RadioCancelClickListener;
import unnamed.RadioGroupCheckListener;
import unnamed.RadioOkClickListener;
import unnamed.RateSettingsClickListener;
import unnamed.SeekCancelClickListener;
import unnamed.SeekChangeListener;
import unnamed.SeekOkClickListener;
import unnamed.SettingsNativeAdListener;
import unnamed.SettingsState;
import unnamed.SizeClickListener;
import unnamed.SpeedClickListener;

public class SL_WallpaperSettings extends Activity implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * showSeekDialog and showSpeedDialog each declare a local named dialog that shadows this
     * field, so neither one sets it.
     */
    public static AlertDialog dialog;
    /**
     * Static, so it is shared by every instance; it is reassigned to "mypref" in onCreate and
     * again in showSpeedDialog.
     */
    public static SharedPreferences preferences;
    /**
     * Pixel sizes recorded in onCreate; they read 0 until the first onCreate has run.
     */
    public static int screenWidth, screenHeight;

    /**
     * Reassigned from the new dialog's views on every showSpeedDialog call.
     */
    public RadioButton slowButton, normalButton, fastButton;
    /**
     * defaultSeekbar is the fallback when the "seekbar" key is absent, and it keeps Java's default
     * 0 unless assigned before showSeekDialog.
     */
    public int selectedIndex, defaultSeekbar, seekbarValue;
    /**
     * Fallback for a missing "sl_speed"; at Java's default 0f, showSpeedDialog's last branch
     * checks Normal.
     */
    public float defaultSpeed;

    public NativeAd nativeAd;
    /**
     * Released only through destroyAdView, which null-checks it because no code in this class
     * creates it.
     */
    public AdView adView;

    public LinearLayout adLayout1, adLayout2;

    // Array list of background name
    public String[] backgroundNames = {"Background 1", "Background 2", "Background 3", "Background 4", "Background 5", "Background 6", "Background 7", "Background 8", "Background 9", "Background 10"};

    // Array of background images
    public static int[] backgrounds = {R.drawable.sl_bg1, R.drawable.sl_bg2, R.drawable.sl_bg3, R.drawable.sl_bg4, R.drawable.sl_bg5, R.drawable.sl_bg6, R.drawable.sl_bg7, R.drawable.sl_bg8, R.drawable.sl_bg9, R.drawable.sl_bg10};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sl_wp_settings);

        // Initialise Native Ad
        loadNativeAd();

        Display display = getWindowManager().getDefaultDisplay();
        // For example, a 1080 by 1920 portrait display stores screenWidth 1080 and screenHeight
        // 1920.
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();

        // MODE_PRIVATE limits this "mypref" file to this app.
        preferences = getSharedPreferences("mypref", MODE_PRIVATE);

        // Background Details Layout
        View bg = findViewById(R.id.bglay);
        // Each row listener below receives this activity.
        bg.setOnClickListener(new BackgroundClickListener(this));

        // Speed Details Layout
        View speed = findViewById(R.id.speedlay);
        speed.setOnClickListener(new SpeedClickListener(this));

        // Size Details Layout
        View size = findViewById(R.id.sizelay);
        size.setOnClickListener(new SizeClickListener(this));

        // More Details Layout
        View moreapps = findViewById(R.id.moreapp);
        moreapps.setOnClickListener(new MoreAppsClickListener(this));

        // Rate App Details
        View rateApp = findViewById(R.id.rateapp);
        rateApp.setOnClickListener(new RateSettingsClickListener(this));
    }

    // Open Developer Page On Play Store
    public void openDeveloperPage() {
        // Without a network, a short toast is shown and nothing is launched.
        if (isNetworkAvailable()) {

            Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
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

    @Override
    public void onDestroy() {
        // Only the native ad is released here; adView goes through destroyAdView.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    // Check Internet Connection
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network, or one that is neither connected nor connecting, gives false.
        return (activeNetwork != null && activeNetwork.isConnectedOrConnecting());
    }

    // Facebook Native Ad
    public final void loadNativeAd() {
        nativeAd = new NativeAd(this, getResources().getString(R.string.native_fb));
        // Load results are reported to SettingsNativeAdListener.
        nativeAd.setAdListener(new SettingsNativeAdListener(this));
        nativeAd.loadAd();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

    }

    // Show Size Change Dialog
    public void showSeekDialog() {

        AlertDialog.Builder appDialog = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.sl_seekdialog, null);

        AlertDialog dialog = appDialog.create();
        dialog.setView(view);
        dialog.setCanceledOnTouchOutside(false);
        // Shown first because the dialog's views exist only after show; the lookups below would
        // return null otherwise.
        dialog.show();

        Button cancel = dialog.findViewById(R.id.cancel);
        Button ok = dialog.findViewById(R.id.ok);

        cancel.setOnClickListener(new SeekCancelClickListener(this, dialog));

        ok.setOnClickListener(new SeekOkClickListener(this, dialog));

        IndicatorSeekBar seekBar = dialog.findViewById(R.id.seekBar1);
        // Reads the default shared preferences, not the "mypref" file that the speed dialog uses.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        seekbarValue = prefs.getInt("seekbar", defaultSeekbar);
        Log.e("seek", seekbarValue + "");
        // If the key is missing, the bar starts at defaultSeekbar, e.g. 0 when that field was
        // never assigned.
        seekBar.setProgress(seekbarValue);

        // Later bar movements go to SeekChangeListener, which receives this activity.
        seekBar.setOnSeekChangeListener(new SeekChangeListener(this));
    }

    // Show Speed Change Dialog
    public final void showSpeedDialog() {

        AlertDialog.Builder appDialog = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.sl_radiobutton_dialog, null);

        AlertDialog dialog = appDialog.create();
        dialog.setView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        View cancel = dialog.findViewById(R.id.cancel);
        View ok = dialog.findViewById(R.id.oK);

        cancel.setOnClickListener(new RadioCancelClickListener(this, dialog));

        ok.setOnClickListener(new RadioOkClickListener(this, dialog));

        List<String> items = new ArrayList<String>();

        slowButton = dialog.findViewById(R.id.slow);
        normalButton = dialog.findViewById(R.id.normal);
        fastButton = dialog.findViewById(R.id.fast);

        // Using shared Preferences.
        preferences = getSharedPreferences("mypref", MODE_PRIVATE);
        // This read uses "mypref", unlike the seek bar's value.
        float val = preferences.getFloat("sl_speed", defaultSpeed);

        // Slow on speed change.
        if (val == 0.02f) {
            slowButton.setChecked(true);
        }

        // Normal on Speed change
        else if (val == 0.04f) {
            normalButton.setChecked(true);
        }

        // Fast on speed change
        else if (val == 0.06f) {
            fastButton.setChecked(true);
        } else {
            normalButton.setChecked(true);
        }

        final RadioGroup rdGroup = dialog.findViewById(R.id.radioGroup1);
        // Adds one extra radio button for each string in items.
        for (int i = 0; i < items.size(); i++) {
            RadioButton rdbtn = new RadioButton(this);
            rdbtn.setText(items.get(i));
            rdGroup.addView(rdbtn);
        }

        // Selection changes go to RadioGroupCheckListener with this activity.
        rdGroup.setOnCheckedChangeListener(new RadioGroupCheckListener(this));
    }

    /**
     * Static wrappers that let outside listener classes call this instance's methods.
     */
    public static void callShowSpeedDialog(SL_WallpaperSettings activity) {
        activity.showSpeedDialog();
    }

    public static void callOpenMarketPage(SL_WallpaperSettings activity) {
        activity.openMarketPage();
    }

    public static NativeAd getNativeAd(SL_WallpaperSettings instance) {
        return instance.nativeAd;
    }

    public static LinearLayout getAdLayout1(SL_WallpaperSettings instance) {
        return instance.adLayout1;
    }

    public static LinearLayout getAdLayout2(SL_WallpaperSettings instance) {
        return instance.adLayout2;
    }

    public static LinearLayout setAdLayout1(SL_WallpaperSettings instance, LinearLayout adLayout) {
        instance.adLayout1 = adLayout;
        return adLayout;
    }

    public static LinearLayout setAdLayout2(SL_WallpaperSettings instance, LinearLayout adLayout) {
        instance.adLayout2 = adLayout;
        return adLayout;
    }

    @Override
    public void onBackPressed() {

        // An implicit broadcast with the action "getting_data" carries SettingsState.selectedValue
        // in the "value" extra.
        Intent i = new Intent("getting_data");
        i.putExtra("value", SettingsState.selectedValue);
        sendBroadcast(i);

        // finish is called directly, so the back press always closes the screen after
        // broadcasting.
        finish();
    }

    public final void openMarketPage() {
        final Intent goToMarket = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + getPackageName()));
        try {
            // Throws ActivityNotFoundException when no app handles the market scheme, which shows
            // the toast instead.
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this,
                    "You don't have Google Play installed",
                    Toast.LENGTH_LONG).show();
        }
    }

    public void destroyAdView() {
        // Null-checked because adView may never have been created.
        if (adView != null) {
            adView.destroy();
        }
    }
}
