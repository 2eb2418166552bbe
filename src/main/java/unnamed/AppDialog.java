package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * The app's dialog: an AlertDialog that shows one custom view.
 */
public class AppDialog extends AlertDialog {

    public AppDialog(Context context) {
        super(context);
    }

    public static class AppDialogBuilder {

        public Context context;
        public View view;
        public boolean cancelable = true;

        public AppDialogBuilder(Context context) {
            this.context = context;
        }

        public AppDialogBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public AppDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public AppDialog create() {
            AppDialog dialog = new AppDialog(context);
            dialog.setView(view);
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
