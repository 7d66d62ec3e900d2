// Stands in for SystemBarTint's SystemBarTintManager (obfuscated com.f.a.a_2): a() enables the status bar tint, b() tints it the primary colour.
package com.f.a;

import android.app.Activity;

import com.coastalimages.lordelor.R;
import com.readystatesoftware.systembartint.SystemBarTintManager;

public class a_2 extends SystemBarTintManager {

    public a_2(Activity activity) {
        super(activity);
    }

    /** setStatusBarTintEnabled(true) */
    public void a() {
        setStatusBarTintEnabled(true);
    }

    /** setStatusBarTintResource(R.color.primary) */
    public void b() {
        setStatusBarTintResource(R.color.primary);
    }
}
