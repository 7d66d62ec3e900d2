package lordelor.picker;

final class ApplyDialogCallback
        extends com.afollestad.materialdialogs.l {
    final ApplyWallpaperTask owner;

    ApplyDialogCallback(final ApplyWallpaperTask applyWallpaperTask) {
        owner = applyWallpaperTask;
    }

    /**
     * Only dismisses the dialog; ApplyWallpaperTask keeps running.
     */
    @Override
    public final void b(final com.afollestad.materialdialogs.f dialog) {
        super.b(dialog);
        dialog.dismiss();
    }
}
