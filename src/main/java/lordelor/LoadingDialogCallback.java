package lordelor;

final class LoadingDialogCallback extends com.afollestad.materialdialogs.l
{
    final WallpaperLoadCallback loadCallback;

    LoadingDialogCallback(WallpaperLoadCallback loadCallback)
    {
        super();
        this.loadCallback = loadCallback;
    }

    /**
     * Cancelling the download closes the dialog and leaves the full-screen activity instead of
     * waiting for the image.
     */
    @Override
    public final void b(com.afollestad.materialdialogs.f dialog)
    {
        super.b(dialog);
        dialog.dismiss();
        loadCallback.imageLoader.a(WallpaperFullActivity.wallpaperImage);
        loadCallback.activity.finish();
    }
}
