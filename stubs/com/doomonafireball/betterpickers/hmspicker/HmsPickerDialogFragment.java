// Stands in for BetterPickers 1.6.0's HmsPickerDialogFragment (the library is not served): the user sets hours,
// minutes and seconds in the picker and Set hands them to the handlers, then to the hosting activity when it is a
// handler. hours, minutes and seconds preset the time.
package com.doomonafireball.betterpickers.hmspicker;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.Vector;

/**
 * The view is just the spinners and one OK button, without the Cancel button the library's dialog
 * has; Set passes the picker's current values to every handler in the list, then to the activity
 * if it is a handler, and dismisses.
 */
public class HmsPickerDialogFragment extends DialogFragment {

    public interface HmsPickerDialogHandler {
        void onDialogHmsSet(int reference, int hours, int minutes, int seconds);
    }

    public Vector<HmsPickerDialogHandler> hmsPickerDialogHandlers = new Vector<HmsPickerDialogHandler>();
    public int hours;
    public int minutes;
    public int seconds;
    public HmsPicker picker;

    public static HmsPickerDialogFragment newInstance(int reference, int themeResId) {
        HmsPickerDialogFragment fragment = new HmsPickerDialogFragment();
        Bundle args = new Bundle();
        args.putInt("HmsPickerDialogFragment_ReferenceKey", reference);
        args.putInt("HmsPickerDialogFragment_ThemeResIdKey", themeResId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ContextThemeWrapper context = new ContextThemeWrapper(getActivity(),
                getArguments().getInt("HmsPickerDialogFragment_ThemeResIdKey"));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        picker = new HmsPicker(context);
        picker.setTime(hours, minutes, seconds);
        layout.addView(picker);
        Button set = new Button(context);
        set.setText(android.R.string.ok);
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSet();
            }
        });
        layout.addView(set);
        return layout;
    }

    private void onSet() {
        int reference = getArguments().getInt("HmsPickerDialogFragment_ReferenceKey");
        for (HmsPickerDialogHandler handler : hmsPickerDialogHandlers) {
            handler.onDialogHmsSet(reference, picker.getHours(), picker.getMinutes(), picker.getSeconds());
        }
        Activity activity = getActivity();
        // Unlike the library, there is no fallback to a target fragment that is a handler.
        if (activity instanceof HmsPickerDialogHandler) {
            ((HmsPickerDialogHandler) activity).onDialogHmsSet(reference, picker.getHours(), picker.getMinutes(), picker.getSeconds());
        }
        dismiss();
    }
}
