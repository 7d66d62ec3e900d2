// Stands in for material-dialogs' MaterialDialog.Builder (obfuscated k): hands every call on to the real builder.
package com.afollestad.materialdialogs;

import android.content.Context;
import android.view.View;

public class k extends MaterialDialog.Builder {

    public k(Context context) {
        super(context);
    }

    public k a(int titleRes) {
        title(titleRes);
        return this;
    }

    public k a(CharSequence title) {
        title(title);
        return this;
    }

    public k b(int contentRes) {
        content(contentRes);
        return this;
    }

    public k b(CharSequence content) {
        content(content);
        return this;
    }

    public k c(int positiveRes) {
        positiveText(positiveRes);
        return this;
    }

    public k c(CharSequence positive) {
        positiveText(positive);
        return this;
    }

    public k d(int negativeRes) {
        negativeText(negativeRes);
        return this;
    }

    public k d(CharSequence negative) {
        negativeText(negative);
        return this;
    }

    /** customView(layoutRes, wrapInScrollView = false) */
    public k e(int layoutRes) {
        customView(layoutRes, false);
        return this;
    }

    /** cancelable(false) */
    public k e() {
        cancelable(false);
        return this;
    }

    /** autoDismiss(false): the buttons leave the dialog open, their callbacks dismiss it */
    public k f() {
        autoDismiss(false);
        return this;
    }

    /** theme(Theme) with the theme as an int, ae.a = LIGHT or ae.b = DARK */
    public k f(int theme) {
        theme(theme == ae.b ? Theme.DARK : Theme.LIGHT);
        return this;
    }

    public k a(l callback) {
        callback(callback);
        return this;
    }

    public k a(CharSequence... items) {
        items(items);
        return this;
    }

    public k a(int selectedIndex, final q callback) {
        itemsCallbackSingleChoice(selectedIndex, new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                return callback.a((f) dialog, which);
            }
        });
        return this;
    }

    /** build() */
    public f h() {
        return new f(this);
    }
}
