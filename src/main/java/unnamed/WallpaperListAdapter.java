/*
 * RecyclerView adapter for the main list. Each row inflates sl_list_row, and binding sets the
 * title and logo at the row's position from two parallel arrays. The row count comes from titles
 * alone, so logos needs at least as many entries, or binding the later rows throws.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridavel.live.wallpwper.samurailivewallpaperhd.R;
import com.bridavel.live.wallpwper.samurailivewallpaperhd.SL_MainActivity;

/**
 * One row a title, with the logo of the same index.
 */
public class WallpaperListAdapter extends RecyclerView.Adapter<WallpaperListAdapter.RowHolder> {

    public SL_MainActivity activity;
    public String[] titles;
    public int[] logos;

    public WallpaperListAdapter(SL_MainActivity activity, String[] titles, int[] logos) {
        this.activity = activity;
        this.titles = titles;
        this.logos = logos;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(activity.getLayoutInflater().inflate(R.layout.sl_list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        holder.title.setText(titles[position]);
        holder.logo.setImageResource(logos[position]);
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    /**
     * Looks up the title and logo views once per inflated row, so binding only sets their content.
     */
    public static class RowHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView logo;

        public RowHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            logo = itemView.findViewById(R.id.logo);
        }
    }
}
