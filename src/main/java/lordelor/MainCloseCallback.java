package lordelor;

/**
 * Only a is overridden, and it closes the dialog, the same as MainDismissCallback.
 */
final class MainCloseCallback extends com.afollestad.materialdialogs.l {
    final MainActivity activity;

    MainCloseCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(com.afollestad.materialdialogs.f dialog) {
        dialog.dismiss();
    }
}
