// Stands in for material-dialogs' MaterialDialog (obfuscated f): the real dialog, built by k.h().
package com.afollestad.materialdialogs;

import android.view.View;

public class f extends MaterialDialog {

    protected f(k builder) {
        super(builder);
    }

    /** getCustomView() */
    public final View g() {
        return getCustomView();
    }
}
