package lordelor.picker;

import android.view.View;

import com.e.a.b.d_2;
import com.e.a.b.f_2;
import lordelor.core.wallpaper.Wallpaper;

final class WallApplyClickListener implements View.OnClickListener {
    final WallListAdapter adapter;
    final f_2 imageLoader;
    final Wallpaper wallpaper;
    final WallpaperViewHolder holder;

    WallApplyClickListener(WallListAdapter wallListAdapter, f_2 imageLoader, Wallpaper wallpaper, WallpaperViewHolder holder) {
        this.adapter = wallListAdapter;
        this.imageLoader = imageLoader;
        this.wallpaper = wallpaper;
        this.holder = holder;
    }

    /**
     * Fetches wallpaper.url instead of the thumbnail shown on the card. The result goes to
     * ImageLoadListener, which gets this handler so it can reach the adapter, wallpaper and
     * holder.
     */
    public final void onClick(View view) {
        f_2 loader = this.imageLoader;
        String url = wallpaper.url;
        ImageLoadListener loadListener = new ImageLoadListener(this);
        loader.b();
        // Load the full image at the loader's configured maximum size, without a target view
        com.e.a.b.a.f maxSize = loader.b.a();
        d_2 options = loader.b.r;
        loader.a(url, new com.e.a.b.e.c(url, maxSize, com.e.a.b.a.i.b), options, loadListener, null);
    }
}
