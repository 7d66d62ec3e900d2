package lordelor.picker;

import android.view.View;

import com.e.a.b.f_2;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;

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
        ImageSize maxSize = loader.b.a();
        DisplayImageOptions options = loader.b.r;
        loader.a(url, new NonViewAware(url, maxSize, ViewScaleType.CROP), options, loadListener, null);
    }
}
