// Stand-in for the GIF view library, which no registry here serves: an ImageView that shows
// the GIF resource it is given.
package lal.adhish.gifprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Plays no animation, unlike the library's GifView.
 */
public class GifView extends ImageView {

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
