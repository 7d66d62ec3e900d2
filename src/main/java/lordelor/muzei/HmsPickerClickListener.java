/*
 * Click handler that opens the hours-minutes-seconds picker dialog styled with
 * BetterPickersDialogFragment. It fills an HmsPickerBuilder with the settings screen's fragment
 * manager and that style, then does the dialog setup itself: it drops any picker already shown,
 * creates a new one from the builder's fields, and shows it in a back-stacked transaction.
 */
package lordelor.muzei;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.coastalimages.lordelor.R;
import com.doomonafireball.betterpickers.hmspicker.HmsPickerBuilder;
import com.doomonafireball.betterpickers.hmspicker.HmsPickerDialogFragment;

final class HmsPickerClickListener implements View.OnClickListener
{
  HmsPickerClickListener(MuzeiSettings settings)
  {
    this.settings = settings;
  }

  @Override
  public final void onClick(View v)
  {
    HmsPickerBuilder builder = new HmsPickerBuilder();
    builder.fragmentManager = this.settings.getSupportFragmentManager();
    int resId = R.style.BetterPickersDialogFragment;
    builder.styleResId = Integer.valueOf(resId);
    // styleResId was assigned just above, so only a missing fragment manager can stop the dialog
    // here.
    if ((builder.fragmentManager == null) || (builder.styleResId == null))
      return;
    // Replace a picker dialog that is already shown
    FragmentTransaction ft = builder.fragmentManager.beginTransaction();
    Fragment prev = builder.fragmentManager.findFragmentByTag("hms_dialog");
    if (prev != null)
      ft.remove(prev);
    // Putting the transaction on the back stack lets the back key undo it, which closes the new
    // picker and restores any removed one.
    ft.addToBackStack(null);
    HmsPickerDialogFragment hmsPickerDialogFragment =
        HmsPickerDialogFragment.newInstance(builder.reference, builder.styleResId.intValue());

    if (builder.targetFragment != null)
    {
      hmsPickerDialogFragment.setTargetFragment(builder.targetFragment, 0);
    }
    hmsPickerDialogFragment.hmsPickerDialogHandlers = builder.hmsPickerDialogHandlers;
    // The OR is nonzero when any one of the three fields is nonzero, e.g. 0 | 5 | 0 = 5. The
    // preset time is copied only in that case.
    if ((builder.hours | builder.minutes | builder.seconds) != 0)
    {
      int hoursOfDay = builder.hours;
      int minutes = builder.minutes;
      int seconds = builder.seconds;
      hmsPickerDialogFragment.hours = hoursOfDay;
      hmsPickerDialogFragment.minutes = minutes;
      hmsPickerDialogFragment.seconds = seconds;
      // The picker view may not exist yet, so the time is pushed into it only when it already
      // does.
      if (hmsPickerDialogFragment.picker != null)
        hmsPickerDialogFragment.picker.setTime(hoursOfDay, minutes, seconds);
    }
    // The tag is what the lookup above uses to find and replace this dialog on a later click.
    hmsPickerDialogFragment.show(ft, "hms_dialog");
  }

  final MuzeiSettings settings;
}
