/*
 * Click handler for a CheckedTextView that flips its check mark and then calls
 * MuzeiConfig.saveCheckedOption with the settings screen.
 */
package lordelor.muzei;

import android.view.View;
import android.widget.CheckedTextView;

final class CheckedToggleListener implements View.OnClickListener
{
  CheckedToggleListener(MuzeiSettings settings)
  {
    this.settings = settings;
  }

  @Override
  public final void onClick(View view)
  {
    ((CheckedTextView)view).toggle();
    MuzeiConfig.saveCheckedOption(this.settings, MuzeiSettings.access$4700(this.settings));
  }

  final MuzeiSettings settings;
}
