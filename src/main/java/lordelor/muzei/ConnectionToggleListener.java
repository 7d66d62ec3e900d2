/*
 * Click handler that flips the stored connection mode between 0 and 1, updates the label to match,
 * and then reapplies the settings.
 */
package lordelor.muzei;

import android.view.View;

import com.coastalimages.lordelor.R;

final class ConnectionToggleListener implements View.OnClickListener
{
  ConnectionToggleListener(MuzeiSettings settings)
  {
    this.settings = settings;
  }

  @Override
  public final void onClick(View view)
  {
    int mode = MuzeiConfig.getConnection(this.settings);
    // Mode 0 becomes 1 with the "all" label, and mode 1 becomes 0 with the wifi label. Any other
    // value changes nothing, but applySettings still runs.
    switch (mode)
    {
    case 0:
      this.settings.connectionLabel.setText(R.string.config_connection_all);
      MuzeiConfig.setConnection(this.settings, 1);
      break;
    case 1:
      this.settings.connectionLabel.setText(R.string.config_connection_wifi);
      MuzeiConfig.setConnection(this.settings, 0);
      break;
    }
    this.settings.applySettings();
  }

  final MuzeiSettings settings;
}
