/*
 * Handles the negative button of the apply-wallpaper dialog by dismissing the dialog that the
 * owning ApplyWallpaperTask holds, while the task itself keeps running.
 */
package lordelor;

import com.afollestad.materialdialogs.MaterialDialog;

final class ApplyDialogCancelCallback extends MaterialDialog.ButtonCallback
{
    final ApplyWallpaperTask task;

    ApplyDialogCancelCallback(ApplyWallpaperTask applyWallpaperTask)
    {
        super();
        task = applyWallpaperTask;
    }

    @Override
    public final void onNegative(MaterialDialog dialog)
    {
        super.onNegative(dialog);
        task.dialog.dismiss();
    }
}
