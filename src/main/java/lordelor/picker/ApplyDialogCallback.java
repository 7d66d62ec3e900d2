/*
 * Negative-button handler for the apply dialog built in ApplyWallpaperTask: it runs the base
 * callback, then dismisses the dialog itself.
 */
package lordelor.picker;

import com.afollestad.materialdialogs.MaterialDialog;

final class ApplyDialogCallback
        extends MaterialDialog.ButtonCallback {
    final ApplyWallpaperTask owner;

    ApplyDialogCallback(final ApplyWallpaperTask applyWallpaperTask) {
        owner = applyWallpaperTask;
    }

    @Override
    public final void onNegative(final MaterialDialog dialog) {
        super.onNegative(dialog);
        dialog.dismiss();
    }
}
