// Stand-in for androidx LinearLayoutManager, which no registry here serves: it gives the
// RecyclerView stand-in the direction in which its rows follow each other.
package androidx.recyclerview.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int VERTICAL = LinearLayout.VERTICAL;

    final int orientation;

    /**
     * reverseLayout is ignored, while androidx reverses the row order when it is true.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }
}
