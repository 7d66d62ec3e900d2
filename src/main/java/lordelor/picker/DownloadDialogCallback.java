package lordelor.picker;

final class DownloadDialogCallback
        extends com.afollestad.materialdialogs.l {
    final ImageLoadListener owner;

    DownloadDialogCallback(final ImageLoadListener imageLoadListener) {
        owner = imageLoadListener;
    }

    /**
     * Dismisses the downloading dialog, then hands the wallpaper's image view to
     * owner.owner.imageLoader.
     */
    @Override
    public final void b(final com.afollestad.materialdialogs.f dialog) {
        super.b(dialog);
        dialog.dismiss();
        owner.owner.imageLoader.a(owner.owner.holder.image);
    }
}
