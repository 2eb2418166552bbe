package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.widget.Toolbar;

/**
 * Base of the app's screens: a toolbar from the layout can serve as the action bar.
 */
public class BaseActivity extends Activity {

    public void setToolbar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBarCompat getActionBarCompat() {
        return new ActionBarCompat(getActionBar());
    }

    /**
     * The action bar, with one call that turns its home button on or off.
     */
    public static class ActionBarCompat {

        public final ActionBar actionBar;

        public ActionBarCompat(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        public void setHomeEnabled(boolean enabled) {
            actionBar.setHomeButtonEnabled(enabled);
            actionBar.setDisplayHomeAsUpEnabled(enabled);
        }
    }
}
