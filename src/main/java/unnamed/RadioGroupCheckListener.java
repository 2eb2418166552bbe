/*
 * Radio-group callback that turns the checked button's id into that button's position among the
 * group's children and keeps it in the settings screen.
 */
package unnamed;

import android.widget.RadioGroup;

import com.bridavel.live.wallpwper.samurailivewallpaperhd.SL_WallpaperSettings;

/**
 * Keeps the index of the checked speed in the settings screen's selectedIndex.
 */
public class RadioGroupCheckListener implements RadioGroup.OnCheckedChangeListener {

    public SL_WallpaperSettings activity;

    public RadioGroupCheckListener(SL_WallpaperSettings activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The position counts every child of the group, and a cleared check (checkedId -1) finds
        // no view, so indexOfChild yields -1.
        activity.selectedIndex = group.indexOfChild(group.findViewById(checkedId));
    }
}
