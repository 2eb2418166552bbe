/*
 * Finds the launcher activity through the package manager's launch intent and builds it with
 * Robolectric's full setup. It then prints the launcher's name, the action bar title, each
 * laid-out row's title numbered from 1, and the native ad's title. It asserts nothing, so it
 * passes whenever the screen can be built and read.
 */
package com.bridavel.live.wallpwper.samurailivewallpaperhd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app's launcher activity under Robolectric and prints what its main screen shows.
 * Not a test that `mvn test` runs: start it with `mvn -q test -Dtest=MainScreenRun`.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenRun {

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Class.forName on the launch component's name lets the run follow whichever activity the
        // manifest marks as launcher. asSubclass throws if that class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        System.out.println("Launcher: " + launcher.getSimpleName());
        System.out.println("Toolbar: " + activity.getActionBar().getTitle());
        // The recycler view's first child is read as the row container. Only rows already laid out
        // are listed.
        ViewGroup rows = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.my_recycler_view)).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            System.out.println("  " + (i + 1) + ". " + ((TextView) rows.getChildAt(i).findViewById(R.id.title)).getText());
        }
        View ad = activity.findViewById(R.id.native_ad_title);
        // A missing ad title view prints "none" instead of throwing.
        System.out.println("Ad bar: " + (ad == null ? "none" : ((TextView) ad).getText()));
    }
}
