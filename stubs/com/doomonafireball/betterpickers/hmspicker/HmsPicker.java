// Stands in for BetterPickers 1.6.0's HmsPicker view (the library is not served): three number pickers for hours,
// minutes and seconds.
package com.doomonafireball.betterpickers.hmspicker;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * Three NumberPicker spinners (hours to 99, minutes and seconds to 59) replace the library's digit
 * keypad.
 */
public class HmsPicker extends LinearLayout {

    private final NumberPicker hours;
    private final NumberPicker minutes;
    private final NumberPicker seconds;

    public HmsPicker(Context context) {
        super(context);
        hours = addPicker(99);
        minutes = addPicker(59);
        seconds = addPicker(59);
    }

    private NumberPicker addPicker(int max) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMaxValue(max);
        addView(picker);
        return picker;
    }

    public void setTime(int hours, int minutes, int seconds) {
        this.hours.setValue(hours);
        this.minutes.setValue(minutes);
        this.seconds.setValue(seconds);
    }

    public int getHours() {
        return hours.getValue();
    }

    public int getMinutes() {
        return minutes.getValue();
    }

    public int getSeconds() {
        return seconds.getValue();
    }
}
