/*
 * Cancel handler for the download dialog opened by WallpaperLoadCallback. It dismisses the dialog
 * itself because autoDismiss is off, cancels the display task for the static wallpaperImage view
 * and finishes the activity.
 */
package lordelor;

import com.afollestad.materialdialogs.MaterialDialog;

final class LoadingDialogCallback extends MaterialDialog.ButtonCallback
{
    final WallpaperLoadCallback loadCallback;

    LoadingDialogCallback(WallpaperLoadCallback loadCallback)
    {
        super();
        this.loadCallback = loadCallback;
    }

    @Override
    public final void onNegative(MaterialDialog dialog)
    {
        super.onNegative(dialog);
        dialog.dismiss();
        loadCallback.imageLoader.cancelDisplayTask(WallpaperFullActivity.wallpaperImage);
        loadCallback.activity.finish();
    }
}
