/*
 * Shows Wallpaper entries as cards: each bind sets a row click listener, gives the apply button a
 * WallApplyClickListener for that wallpaper, and requests the wallpaper's thumbnail into the card
 * image with a CardImageListener. getDialogTheme maps the stored theme mode to a dialog theme.
 */
package lordelor.picker;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.coastalimages.lordelor.R;
import com.e.a.b.f_2;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import lordelor.core.wallpaper.Wallpaper;
import lordelor.util.ThemeManager;

import java.util.List;

public final class WallListAdapter extends RecyclerView.Adapter {
    Context context;
    MaterialDialog dialog;
    final private String tag = "WallListAdapter";
    Bitmap bitmap;

    public OnItemClickListener listener;

    /**
     * Holds the caller's list itself, not a copy, so changes to it need a notify call before the
     * RecyclerView shows them.
     */
    private final List wallpapers;

    public WallListAdapter(Context ctx, List wall) {
        this.context = ctx;
        wallpapers = wall;
    }

    static Theme getDialogTheme(WallListAdapter adapter) {
        // A stored theme of 0 selects Theme.LIGHT. Every other value selects Theme.DARK.
        return ThemeManager.getThemeMode(adapter.context) == 0 ? Theme.LIGHT : Theme.DARK;
    }

    public final int getItemCount() {
        return this.wallpapers.size();
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WallpaperViewHolder mHolder = (WallpaperViewHolder) holder;
        mHolder.itemView.setOnClickListener(new WallItemClickListener(this, position));
        final Wallpaper wallpaper = ((Wallpaper) this.wallpapers.get(position));

        final f_2 imageLoader = f_2.a();

        // The apply handler receives this bind's wallpaper and holder, so a recycled card's button
        // acts on the wallpaper it now shows.
        mHolder.applyButton.setOnClickListener(new WallApplyClickListener(this, imageLoader, wallpaper, mHolder));

        // The thumbnail request targets the card's image through an ImageViewAware, passes no
        // display options, and reports to a CardImageListener built from this adapter, holder and
        // wallpaper.
        imageLoader.a(wallpaper.thumbnailUrl, new ImageViewAware(mHolder.image), null, new CardImageListener(this, mHolder, wallpaper), null);
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_wall_list_item, parent, false);
        return new WallpaperViewHolder(itemLayoutView);
    }
}
