/*
 * Reads and writes the Muzei source settings in the private "muzei_config" preferences: the update
 * interval in milliseconds, the connection mode and the random-order flag. Every setter uses
 * commit, which writes synchronously before returning.
 */
package lordelor.muzei;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CheckedTextView;

/**
 * The Muzei source settings; connection 0 = Wi-Fi only, 1 = any connection.
 */
public final class MuzeiConfig {

	/**
	 * Three hours in milliseconds, used until an interval is saved.
	 */
	static final long DEFAULT_INTERVAL = 3 * 60 * 60 * 1000L;

	private static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences("muzei_config", Context.MODE_PRIVATE);
	}

	public static long getInterval(Context context) {
		return getPrefs(context).getLong("interval", DEFAULT_INTERVAL);
	}

	public static void setInterval(Context context, long interval) {
		getPrefs(context).edit().putLong("interval", interval).commit();
	}

	public static int getConnection(Context context) {
		return getPrefs(context).getInt("connection", 0);
	}

	public static void setConnection(Context context, int connection) {
		getPrefs(context).edit().putInt("connection", connection).commit();
	}

	public static boolean isRandom(Context context) {
		// Random order is on until the user turns it off.
		return getPrefs(context).getBoolean("random", true);
	}

	/**
	 * Stores the checkbox's current checked state as the random flag.
	 */
	static void saveCheckedOption(Context context, CheckedTextView randomOption) {
		getPrefs(context).edit().putBoolean("random", randomOption.isChecked()).commit();
	}
}
