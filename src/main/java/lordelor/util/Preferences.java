/*
 * Reads and writes a grid column count (default 2) and a license-check flag (default false) in the
 * private "my_prefs" file. ThemeManager uses the same file name, so both classes share one
 * preference store.
 */
package lordelor.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class Preferences {
  /**
   * Same file name as in ThemeManager; changing it in only one place splits the stores.
   */
  private static String prefsName = "my_prefs";
  private static String columnsKey = "number_columns";
  private static String licenseCheckKey = "license_check";
  private static String removeAppKey = "remove_app";

  public static int getColumnCount(Context context) {
    return getPrefs(context).getInt(columnsKey, 2);
  }

  public static void setColumnCount(Context context, int columns) {
    // apply() writes to disk asynchronously, but later reads in this process see the new value at
    // once.
    getPrefs(context).edit().putInt(columnsKey, columns).apply();
  }

  private static SharedPreferences getPrefs(Context context) {
    return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
  }

  public static Boolean getLicenseCheck(Context context) {
    return getPrefs(context).getBoolean(licenseCheckKey, false);
  }

  public static void setLicenseCheck(Context context, Boolean enabled) {
    getPrefs(context).edit().putBoolean(licenseCheckKey, enabled).apply();
  }
}
