package lordelor;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Only onPositive is overridden, and it closes the dialog, the same as MainDismissCallback.
 */
final class MainCloseCallback extends MaterialDialog.ButtonCallback {
    final MainActivity activity;

    MainCloseCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPositive(MaterialDialog dialog) {
        dialog.dismiss();
    }
}
