package lordelor;

/**
 * Only b is overridden, and it closes the dialog it receives.
 */
final class DismissCallback extends com.afollestad.materialdialogs.l {
    final FabClickListener listener;

    DismissCallback(FabClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void b(com.afollestad.materialdialogs.f dialog) {
        dialog.dismiss();
    }
}
