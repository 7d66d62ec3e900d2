package lordelor.muzei;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.coastalimages.lordelor.R;

/**
 * Opens the hours/minutes/seconds picker under the tag "hms_dialog".
 */
final class HmsPickerClickListener implements View.OnClickListener
{
  HmsPickerClickListener(MuzeiSettings settings)
  {
    this.settings = settings;
  }

  @Override
  public final void onClick(View v)
  {
    // A fresh builder on each click, so fields not set here keep their Java defaults.
    com.doomonafireball.betterpickers.hmspicker.b_2 builder = new com.doomonafireball.betterpickers.hmspicker.b_2();
    builder.a = this.settings.getSupportFragmentManager();
    int resId = R.style.BetterPickersDialogFragment;
    builder.b = Integer.valueOf(resId);
    if ((builder.a == null) || (builder.b == null))
      return;
    // Replace a picker dialog that is already shown
    FragmentTransaction ft = builder.a.beginTransaction();
    Fragment prev = builder.a.findFragmentByTag("hms_dialog");
    if (prev != null)
      ft.remove(prev);
    ft.addToBackStack(null);
    com.doomonafireball.betterpickers.hmspicker.c hmsPickerDialogFragment =
        com.doomonafireball.betterpickers.hmspicker.c.a(builder.d, builder.b.intValue());

    if (builder.c != null)
    {
      hmsPickerDialogFragment.setTargetFragment(builder.c, 0);
    }
    hmsPickerDialogFragment.ak = builder.e;
    // The preset time is applied only when at least one of hours, minutes and seconds is nonzero.
    if ((builder.f | builder.g | builder.h) != 0)
    {
      int hoursOfDay = builder.f;
      int minutes = builder.g;
      int seconds = builder.h;
      hmsPickerDialogFragment.al = hoursOfDay;
      hmsPickerDialogFragment.am = minutes;
      hmsPickerDialogFragment.an = seconds;
      if (hmsPickerDialogFragment.aj != null)
        hmsPickerDialogFragment.aj.a(hoursOfDay, minutes, seconds);
    }
    // Same tag as the lookup above, so the next click finds this dialog.
    int backStackId = hmsPickerDialogFragment.show(ft, "hms_dialog");
  }

  final MuzeiSettings settings;
}
