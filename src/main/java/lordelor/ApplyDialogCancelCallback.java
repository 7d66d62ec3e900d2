package lordelor;

final class ApplyDialogCancelCallback extends com.afollestad.materialdialogs.l
{
    final ApplyWallpaperTask task;

    ApplyDialogCancelCallback(ApplyWallpaperTask applyWallpaperTask)
    {
        super();
        task = applyWallpaperTask;
    }

    /**
     * Closes the dialog only. The task still runs and opens the crop screen.
     */
    @Override
    public final void b(com.afollestad.materialdialogs.f dialog)
    {
        super.b(dialog);
        task.dialog.dismiss();
    }
}
