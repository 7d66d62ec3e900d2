/*
 * Compares the installed versionCode with the value stored under "Build Number", which defaults to
 * 1. If the installed version is higher, the new value is saved and 0 is returned; otherwise 1 is
 * returned. Example: stored 1 and versionCode 5 saves 5 and returns 0, and a second call returns
 * 1.
 */
package lordelor.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.crashlytics.android.Crashlytics;

public final class UpdateChecker extends Activity {
  private static Context appContext;

  public static int updateBuildNumber(Context context, SharedPreferences sharedPreferences) {
    appContext = context;
    int buildNumber = sharedPreferences.getInt("Build Number", 1);
    PackageManager packageManager = appContext.getPackageManager();

    // If the lookup fails, this stays 0, which is never greater than the stored value, so 1 is
    // returned.
    int versionCode = 0;
    if (packageManager != null) {
      try {
        PackageInfo packageInfo = packageManager.getPackageInfo(appContext.getPackageName(), 0);
        versionCode = packageInfo.versionCode;
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
        Crashlytics.getInstance().core.logException(e);
      }
    }

    if (versionCode > buildNumber) {
      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.putInt("Build Number", versionCode);
      editor.apply();

      return 0;
    } else {
      return 1;
    }
  }
}
