/*
 * Cancel handler for the downloading dialog: it dismisses the dialog, then hands the card's image
 * view to imageLoader.a on the WallApplyClickListener behind owner.
 */
package lordelor.picker;

import com.afollestad.materialdialogs.MaterialDialog;

final class DownloadDialogCallback
        extends MaterialDialog.ButtonCallback {
    final ImageLoadListener owner;

    DownloadDialogCallback(final ImageLoadListener imageLoadListener) {
        owner = imageLoadListener;
    }

    @Override
    public final void onNegative(final MaterialDialog dialog) {
        super.onNegative(dialog);
        dialog.dismiss();
        owner.owner.imageLoader.a(owner.owner.holder.image);
    }
}
