/*
 * Converts a dp gap into pixels once, at construction, and gives it as the bottom offset of every
 * row and no other side.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the given number of dp below each row of a list.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int space;

    public SpacingItemDecoration(Context context, int dp) {
        // Rounded to whole pixels. For example, 8 dp at density 2.75 gives 22 px, and 1 dp at
        // density 1.5 gives 2 px.
        space = Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, space);
    }
}
