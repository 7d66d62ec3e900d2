package lordelor;

/**
 * Only a is overridden, and it closes the dialog it receives.
 */
final class MainDismissCallback extends com.afollestad.materialdialogs.l {
    final MainActivity activity;

    MainDismissCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(com.afollestad.materialdialogs.f dialog) {
        dialog.dismiss();
    }
}
