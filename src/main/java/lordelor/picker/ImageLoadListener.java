package lordelor.picker;

import android.graphics.Bitmap;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.coastalimages.lordelor.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import lordelor.MainActivity;

/**
 * Load callbacks for a wallpaper being applied. A downloading dialog shows on start. On completion
 * the bitmap goes to the adapter and ApplyWallpaperTask starts. On failure a snackbar tells the user.
 */
final class ImageLoadListener implements ImageLoadingListener {
    final WallApplyClickListener owner;

    ImageLoadListener(WallApplyClickListener wallApplyClickListener) {
        this.owner = wallApplyClickListener;
    }

    @Override
    public final void onLoadingStarted(final String s, final View view) {
        owner.adapter.dialog = new MaterialDialog.Builder(owner.adapter.context)
                .title(owner.adapter.context.getString(R.string.wallpaper_dialog_downloading))
                .negativeText(owner.adapter.context.getString(R.string.cancel))
                .customView(R.layout.dialog_loading, false)
                .callback(new DownloadDialogCallback(this))
                .theme(WallListAdapter.getDialogTheme(owner.adapter))
                .build();
        owner.adapter.dialog.show();
    }

    @Override
    public final void onLoadingFailed(final String s, final View view, final FailReason b) {
        // Nothing is applied, so the downloading dialog closes and the user is told.
        owner.adapter.dialog.dismiss();
        Snackbar.make(MainActivity.currentActivity.findViewById(android.R.id.content),
                R.string.wallpaper_error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public final void onLoadingComplete(final String s, final View view, final Bitmap bitmap) {
        // Must be stored before the task starts, because its background step reads
        // owner.adapter.bitmap.
        owner.adapter.bitmap = bitmap;
        // Closed here because the task's onPreExecute puts its own dialog into adapter.dialog.
        owner.adapter.dialog.dismiss();
        new ApplyWallpaperTask(owner.adapter, owner.adapter.context, owner.wallpaper, view)
                .execute(new Void[0]);
    }

    @Override
    public final void onLoadingCancelled(final String s, final View view) {
    }
}
