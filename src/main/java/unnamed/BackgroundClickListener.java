/*
 * Shows the settings screen's background names as a one-column list inside a dialog kept in a
 * static field. When an entry is picked, it writes the matching drawable id to the shared
 * preferences, records the picked index and closes the dialog. One object serves as both the click
 * listener and the item-click listener. The item handler relies on the dialog that the click
 * handler stored.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bridavel.live.wallpwper.samurailivewallpaperhd.SL_WallpaperSettings;

/**
 * Background: lists the background names in a dialog; the picked one is stored as "background"
 * in "mypref".
 */
public class BackgroundClickListener implements View.OnClickListener, AdapterView.OnItemClickListener {

    public SL_WallpaperSettings activity;

    public BackgroundClickListener(SL_WallpaperSettings activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, activity.backgroundNames));
        list.setOnItemClickListener(this);
        SL_WallpaperSettings.dialog = new AlertDialog.Builder(activity).setView(list).create();
        SL_WallpaperSettings.dialog.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes both backgroundNames, which is shown, and backgrounds, which is stored,
        // so the two arrays must line up entry for entry.
        SL_WallpaperSettings.preferences.edit().putInt("background", SL_WallpaperSettings.backgrounds[position]).apply();
        SettingsState.selectedValue = position;
        SL_WallpaperSettings.dialog.dismiss();
    }
}
