// Stands in for BetterPickers 1.6.0's HmsPickerBuilder (the library is not served). Its fields are set and read
// directly by HmsPickerClickListener, which inlines the builder's show().
package com.doomonafireball.betterpickers.hmspicker;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.Vector;

public class HmsPickerBuilder {

    public FragmentManager fragmentManager;
    public Integer styleResId;
    public Fragment targetFragment;
    public int reference;
    public Vector<HmsPickerDialogFragment.HmsPickerDialogHandler> hmsPickerDialogHandlers =
            new Vector<HmsPickerDialogFragment.HmsPickerDialogHandler>();
    public int hours;
    public int minutes;
    public int seconds;
}
