// Stands in for material-dialogs' MaterialDialog.ButtonCallback (obfuscated l): a = positive, b = negative.
package com.afollestad.materialdialogs;

public abstract class l extends MaterialDialog.ButtonCallback {

    public void a(f dialog) {
    }

    public void b(f dialog) {
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        a((f) dialog);
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        b((f) dialog);
    }
}
