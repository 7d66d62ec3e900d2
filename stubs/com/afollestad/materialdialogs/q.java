// Stands in for material-dialogs' MaterialDialog.ListCallbackSingleChoice (obfuscated q), called through k.a(int, q).
package com.afollestad.materialdialogs;

public interface q {

    boolean a(f dialog, int which);
}
