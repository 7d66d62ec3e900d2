/*
 * Settings screen for the Muzei source. onCreate loads the saved interval, connection and random
 * flag into three views and attaches a click listener to each. A picked hh:mm:ss time comes back
 * through onDialogHmsSet, where it is converted to milliseconds, shown and saved. applySettings
 * then sends ArtSource the reschedule command, so the new interval counts from now instead of
 * waiting for the old one to run out.
 */
package lordelor.muzei;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.coastalimages.lordelor.R;
import com.doomonafireball.betterpickers.hmspicker.HmsPickerDialogFragment;
import com.google.android.apps.muzei.api.MuzeiArtSource;

/**
 * Settings of the Muzei source: the interval (hh:mm:ss), the connection and the random order.
 */
public class MuzeiSettings extends AppCompatActivity implements HmsPickerDialogFragment.HmsPickerDialogHandler {

	TextView connectionLabel;
	private TextView intervalLabel;
	private CheckedTextView randomOption;
	private long interval;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_muzei_settings);
		connectionLabel = (TextView) findViewById(R.id.muzei_connection);
		intervalLabel = (TextView) findViewById(R.id.muzei_interval);
		randomOption = (CheckedTextView) findViewById(R.id.muzei_random);

		// Holds the interval shown on screen; it is saved only when a new time is picked.
		interval = MuzeiConfig.getInterval(this);
		showInterval();
		connectionLabel.setText(MuzeiConfig.getConnection(this) == 0 ? R.string.config_connection_wifi
				: R.string.config_connection_all);
		randomOption.setChecked(MuzeiConfig.isRandom(this));

		intervalLabel.setOnClickListener(new HmsPickerClickListener(this));
		connectionLabel.setOnClickListener(new ConnectionToggleListener(this));
		randomOption.setOnClickListener(new CheckedToggleListener(this));
	}

	/**
	 * Gives code outside this class access to the private random-option view.
	 */
	static CheckedTextView access$4700(MuzeiSettings settings) {
		return settings.randomOption;
	}

	@Override
	public void onDialogHmsSet(int reference, int hours, int minutes, int seconds) {
		// Long arithmetic from the first step keeps large hour counts from overflowing int. For
		// example, 1h 30m 15s gives (60+30)*60+15 = 5415 s, which is 5415000 ms.
		interval = ((hours * 60L + minutes) * 60 + seconds) * 1000;
		showInterval();
		applySettings();
	}

	private void showInterval() {
		// Splits the interval back into hours, minutes and seconds: the default of 10800000 ms
		// shows as 03:00:00.
		long totalSeconds = interval / 1000;
		intervalLabel.setText(TwoDigitFormat.padTwoDigits((int) (totalSeconds / 3600)) + ":"
				+ TwoDigitFormat.padTwoDigits((int) (totalSeconds / 60 % 60)) + ":"
				+ TwoDigitFormat.padTwoDigits((int) (totalSeconds % 60)));
	}

	/**
	 * Saves the interval and has the source schedule its next update after it.
	 */
	void applySettings() {
		MuzeiConfig.setInterval(this, interval);
		// MuzeiArtSource handles this action by calling ArtSource.onCustomCommand with
		// COMMAND_ID_RESCHEDULE.
		startService(new Intent(this, ArtSource.class).setAction(MuzeiArtSource.ACTION_HANDLE_COMMAND)
				.putExtra(MuzeiArtSource.EXTRA_COMMAND_ID, ArtSource.COMMAND_ID_RESCHEDULE));
	}
}
