package lordelor;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Only onPositive is overridden, and it closes the dialog it receives.
 */
final class MainDismissCallback extends MaterialDialog.ButtonCallback {
    final MainActivity activity;

    MainDismissCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPositive(MaterialDialog dialog) {
        dialog.dismiss();
    }
}
