package lordelor;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Only onNegative is overridden, and it closes the dialog it receives.
 */
final class DismissCallback extends MaterialDialog.ButtonCallback {
    final FabClickListener listener;

    DismissCallback(FabClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onNegative(MaterialDialog dialog) {
        dialog.dismiss();
    }
}
