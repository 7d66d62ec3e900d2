// Stands in for BetterPickers 1.6.0's HmsPickerBuilder (obfuscated b_2; the library is not served). Its fields are
// set and read directly by HmsPickerClickListener, which inlines the builder's show().
package com.doomonafireball.betterpickers.hmspicker;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.Vector;

public class b_2 {

    public FragmentManager a;
    public Integer b;
    public Fragment c;
    public int d;
    public Vector<c.HmsPickerDialogHandler> e = new Vector<c.HmsPickerDialogHandler>();
    public int f;
    public int g;
    public int h;
}
