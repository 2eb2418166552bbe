/*
 * Static holder written by BackgroundClickListener on each pick. It lives only as long as the
 * process.
 */
package unnamed;

/**
 * The index of the background last picked in the settings screen.
 */
public class SettingsState {

    public static int selectedValue;
}
