/*
 * Listens to the image loader for the full-size wallpaper and updates the activity around it.
 * onLoadingStarted opens a download dialog only for images missing from the disk cache and raises
 * activity.loading, which DownloadProgressListener reads to fill that dialog. onLoadingFailed and
 * onLoadingComplete close the dialog again. On success the bitmap is stored, a palette is
 * generated to tint the three buttons, and a target size is picked from the screen size and
 * density bucket. The scaled copy and that size are written to the activity for ApplyWallpaperTask
 * to save and crop, and the image view then fades in.
 */
package lordelor;

import android.graphics.Bitmap;
import android.support.design.widget.Snackbar;
import android.support.v7.graphics.Palette;
import android.view.View;
import android.widget.ProgressBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.coastalimages.lordelor.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.YoYo.AnimationComposer;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import lordelor.util.ScreenUtils;

import java.io.File;

final class WallpaperLoadCallback extends SimpleImageLoadingListener
{
    final WallpaperFullActivity activity;
    /**
     * Kept so that LoadingDialogCallback can cancel the display task when the user cancels.
     */
    final ImageLoader imageLoader;
    /**
     * Tinted by PaletteColorListener with the vibrant color of the loaded image.
     */
    final FloatingActionButton fabFirst;
    final FloatingActionButton fabSecond;
    final FloatingActionButton fabThird;

    WallpaperLoadCallback(WallpaperFullActivity wallpaperFullActivity, ImageLoader imageLoader,
                          FloatingActionButton fabFirst, FloatingActionButton fabSecond,
                          FloatingActionButton fabThird)
    {
        super();
        activity = wallpaperFullActivity;
        this.imageLoader = imageLoader;
        this.fabFirst = fabFirst;
        this.fabSecond = fabSecond;
        this.fabThird = fabThird;
    }

    @Override
    public final void onLoadingStarted(String s, View view)
    {
        // The disk cache may return a File that is no longer on disk, so a missing file counts as
        // uncached.
        File file = ImageLoader.getInstance().getDiskCache().get(s);
        if(file != null && !file.exists())
        {
            file = null;
        }
        // Only show the download dialog when the image is not cached yet
        if(file == null)
        {
            activity.loading = true;
            // With autoDismiss off, the cancel button closes the dialog only through
            // LoadingDialogCallback, which also cancels the load and finishes the activity.
            activity.loadingDialog = (new MaterialDialog.Builder(activity)).title(R.string.wallpaper_dialog_downloading).negativeText(R.string.cancel).customView(R.layout.dialog_loading_full, false).callback(new LoadingDialogCallback(this)).autoDismiss(false).theme(activity.getThemeColor()).build();
            ((ProgressBar)activity.loadingDialog.getCustomView().findViewById(R.id.progressHorizontal)).setProgress(0);
            activity.loadingDialog.show();
        }
    }

    @Override
    public final void onLoadingFailed(String s, View view, FailReason reason)
    {
        // A failed download closes the download dialog and tells the user.
        if(activity.loading)
        {
            // Clearing loading stops later progress callbacks from updating the dismissed dialog.
            activity.loadingDialog.dismiss();
            activity.loading = false;
        }
        // The retry message shows whether or not the dialog was open.
        Snackbar.make(activity.findViewById(android.R.id.content), R.string.wallpaper_retry_text, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public final void onLoadingComplete(String s, View view, Bitmap bitmap)
    {
        // Closing the dialog and clearing loading keeps DownloadProgressListener from touching the
        // dialog again.
        if(activity.loading)
        {
            activity.loadingDialog.dismiss();
            activity.loading = false;
        }
        // Palette generation runs asynchronously, so the buttons change color later, in
        // PaletteColorListener.
        Palette.generateAsync(bitmap, new PaletteColorListener(this));
        // The four target sizes come from integer resources, so each can differ by resource
        // qualifier.
        int maxWidth = activity.getResources().getInteger(R.integer.wall_max_width);
        int maxHeight = activity.getResources().getInteger(R.integer.wall_max_height);
        int largeWidth = activity.getResources().getInteger(R.integer.wall_large_width);
        int largeHeight = activity.getResources().getInteger(R.integer.wall_large_height);
        int mediumWidth = activity.getResources().getInteger(R.integer.wall_medium_width);
        int mediumHeight = activity.getResources().getInteger(R.integer.wall_medium_height);
        int smallWidth = activity.getResources().getInteger(R.integer.wall_small_width);
        int smallHeight = activity.getResources().getInteger(R.integer.wall_small_height);
        // The unscaled bitmap is kept, and scaledBitmap is the one ApplyWallpaperTask writes to
        // disk.
        activity.bitmap = bitmap;
        // The branches are tried in order, and the first match sets height, width and
        // scaledBitmap. For example, a normal xhdpi screen takes the medium size.
        if(ScreenUtils.getScreenSizeName(activity).equalsIgnoreCase("small") && (ScreenUtils.getDensityBucket(activity).equalsIgnoreCase("hdpi") || ScreenUtils.getDensityBucket(activity).equalsIgnoreCase("mdpi")))
        {
            activity.height = smallHeight;
            activity.width = smallWidth;
            activity.scaledBitmap = WallpaperFullActivity.scaleBitmap(activity.bitmap, smallWidth, smallHeight);
        } else
        if(ScreenUtils.getScreenSizeName(activity).equalsIgnoreCase("normal") && (ScreenUtils.getDensityBucket(activity).equalsIgnoreCase("hdpi") || ScreenUtils.getDensityBucket(activity).equalsIgnoreCase("mdpi")))
        {
            // Normal screens at hdpi or mdpi share the small size with small screens.
            activity.height = smallHeight;
            activity.width = smallWidth;
            activity.scaledBitmap = WallpaperFullActivity.scaleBitmap(activity.bitmap, smallWidth, smallHeight);
        } else
        if(ScreenUtils.getScreenSizeName(activity).equalsIgnoreCase("normal") && ScreenUtils.getDensityBucket(activity).equalsIgnoreCase("xhdpi"))
        {
            activity.height = mediumHeight;
            activity.width = mediumWidth;
            activity.scaledBitmap = WallpaperFullActivity.scaleBitmap(activity.bitmap, mediumWidth, mediumHeight);
        } else
        if(ScreenUtils.getScreenSizeName(activity).equalsIgnoreCase("normal") && ScreenUtils.getDensityBucket(activity).equalsIgnoreCase("xxhdpi"))
        {
            activity.height = largeHeight;
            activity.width = largeWidth;
            activity.scaledBitmap = WallpaperFullActivity.scaleBitmap(activity.bitmap, largeWidth, largeHeight);
        } else
        if(ScreenUtils.getScreenSizeName(activity).equalsIgnoreCase("normal") && ScreenUtils.getDensityBucket(activity).equalsIgnoreCase("xxxhdpi"))
        {
            // The max-size tiers keep the original bitmap unscaled, so scaledBitmap and bitmap are
            // the same object.
            activity.height = maxHeight;
            activity.width = maxWidth;
            activity.scaledBitmap = activity.bitmap;
        } else
        if(ScreenUtils.getScreenSizeName(activity).equalsIgnoreCase("large") && ScreenUtils.getDensityBucket(activity).equalsIgnoreCase("hdpi"))
        {
            // Large screens at hdpi step up to the medium size.
            activity.height = mediumHeight;
            activity.width = mediumWidth;
            activity.scaledBitmap = WallpaperFullActivity.scaleBitmap(activity.bitmap, mediumWidth, mediumHeight);
        } else
        if(ScreenUtils.getScreenSizeName(activity).equalsIgnoreCase("large") && (ScreenUtils.getDensityBucket(activity).equalsIgnoreCase("xxhdpi") || ScreenUtils.getDensityBucket(activity).equalsIgnoreCase("xhdpi")))
        {
            // Large screens at xhdpi or xxhdpi take the large size.
            activity.height = largeHeight;
            activity.width = largeWidth;
            activity.scaledBitmap = WallpaperFullActivity.scaleBitmap(activity.bitmap, largeWidth, largeHeight);
        } else
        if(ScreenUtils.getScreenSizeName(activity).equalsIgnoreCase("large") && (ScreenUtils.getDensityBucket(activity).equalsIgnoreCase("xxxhdpi") || ScreenUtils.getDensityBucket(activity).equalsIgnoreCase("xxhdpi")))
        {
            activity.height = maxHeight;
            activity.width = maxWidth;
            activity.scaledBitmap = activity.bitmap;
        } else
        if(ScreenUtils.getScreenSizeName(activity).equalsIgnoreCase("xlarge") && ScreenUtils.getDensityBucket(activity).equalsIgnoreCase("hdpi"))
        {
            activity.height = mediumHeight;
            activity.width = mediumWidth;
            activity.scaledBitmap = WallpaperFullActivity.scaleBitmap(activity.bitmap, mediumWidth, mediumHeight);
        } else
        if(ScreenUtils.getScreenSizeName(activity).equalsIgnoreCase("xlarge") && (ScreenUtils.getDensityBucket(activity).equalsIgnoreCase("xxhdpi") || ScreenUtils.getDensityBucket(activity).equalsIgnoreCase("xhdpi")))
        {
            activity.height = largeHeight;
            activity.width = largeWidth;
            activity.scaledBitmap = WallpaperFullActivity.scaleBitmap(activity.bitmap, largeWidth, largeHeight);
        } else
        if(ScreenUtils.getScreenSizeName(activity).equalsIgnoreCase("xlarge") && (ScreenUtils.getDensityBucket(activity).equalsIgnoreCase("xxxhdpi") || ScreenUtils.getDensityBucket(activity).equalsIgnoreCase("xxhdpi")))
        {
            activity.height = maxHeight;
            activity.width = maxWidth;
            activity.scaledBitmap = activity.bitmap;
        } else
        {
            // Any combination not matched above, e.g. a small screen at xhdpi, falls back to the
            // max size with no scaling.
            activity.height = maxHeight;
            activity.width = maxWidth;
            activity.scaledBitmap = activity.bitmap;
        }
        // A 500 ms fade-in on the static wallpaperImage view.
        AnimationComposer fadeIn = YoYo.with(Techniques.FadeIn);
        fadeIn.duration(500L);
        fadeIn.playOn(WallpaperFullActivity.wallpaperImage);
    }
}
