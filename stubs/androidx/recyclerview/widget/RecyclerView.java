// Stand-in for androidx RecyclerView, which no registry here serves: a scrolling list that
// creates and binds one view holder for every adapter position and shows the rows in order,
// each spaced by the offsets of the item decorations. It recycles nothing.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {

    private final LinearLayout rows;
    private final List<ItemDecoration> decorations = new ArrayList<ItemDecoration>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        // Only a layout hint for the real widget: every row is laid out here anyway.
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        // Only a LinearLayoutManager works here; any other manager throws ClassCastException,
        // while androidx accepts any LayoutManager.
        rows.setOrientation(((LinearLayoutManager) layoutManager).orientation);
    }

    public <VH extends ViewHolder> void setAdapter(Adapter<VH> adapter) {
        rows.removeAllViews();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // Every holder gets view type 0, while androidx passes getItemViewType(position).
            VH holder = adapter.onCreateViewHolder(rows, 0);
            adapter.onBindViewHolder(holder, position);
            Rect offsets = new Rect();
            for (ItemDecoration decoration : decorations) {
                Rect outRect = new Rect();
                // State is passed as null here, while androidx always passes a State object.
                decoration.getItemOffsets(outRect, holder.itemView, this, null);
                offsets.left += outRect.left;
                offsets.top += outRect.top;
                offsets.right += outRect.right;
                offsets.bottom += outRect.bottom;
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(offsets.left, offsets.top, offsets.right, offsets.bottom);
            rows.addView(holder.itemView, params);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public static class State {
    }

    public abstract static class LayoutManager {
    }
}
