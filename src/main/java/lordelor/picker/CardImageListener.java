/*
 * Image-load callbacks for one wallpaper card. The holder's progress bar shows while loading and
 * hides on failure or completion. Only a completed load sets the card title, starts palette
 * generation through PaletteListener, and fades the image in.
 */
package lordelor.picker;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.YoYo.AnimationComposer;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import lordelor.core.wallpaper.Wallpaper;

final class CardImageListener
        extends SimpleImageLoadingListener {

    final WallListAdapter owner;
    /**
     * Shared with PaletteListener, which reaches the holder's bar through this field once the
     * palette is ready.
     */
    final WallpaperViewHolder holder;
    final Wallpaper wallpaper;

    CardImageListener(final WallListAdapter wallListAdapter, final WallpaperViewHolder wallpaperViewHolder, final Wallpaper wall) {
        owner = wallListAdapter;
        holder = wallpaperViewHolder;
        wallpaper = wall;
    }

    @Override
    public final void onLoadingStarted(final String imageUri, final View view) {
        holder.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onLoadingFailed(final String imageUri, final View view, final FailReason failReason) {
        holder.progress.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadingComplete(final String imageUri, final View view, final Bitmap bitmap) {
        holder.progress.setVisibility(View.GONE);
        // The title is written only here, on success; a failed load leaves the title view
        // unchanged.
        holder.title.setText(wallpaper.title);

        // Generate a palette for this image
        Palette.generateAsync(bitmap, new PaletteListener(this));

        // Do the fade-in animation
        final AnimationComposer animationBuilder = YoYo.with(Techniques.FadeInUp);
        // A 500 ms FadeInUp on the image view only; the progress bar and title are not animated.
        animationBuilder.duration(500);
        animationBuilder.playOn(holder.image);
    }
}
