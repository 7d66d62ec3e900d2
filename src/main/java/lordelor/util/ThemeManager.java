/*
 * Stores an int theme mode under "app_theme" in the shared "my_prefs" file and applies it through
 * setTheme. Mode 0 selects the light styles. applyWallpaperTheme and applyTheme send any other
 * value to the dark style, while applyThemeAndGetMode treats only 1 as dark. Android only uses the
 * theme for views inflated after setTheme, so these must run before the layout is set.
 */
package lordelor.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.coastalimages.lordelor.R;

public final class ThemeManager {
  /**
   * Written by each apply method but only ever read right after being set.
   */
  private static int currentMode;
  private static String themeKey = "app_theme";
  private static String prefsName = "my_prefs";

  public static int getThemeMode(Context context) {
    return getPrefs(context).getInt(themeKey, 0);
  }

  public static void setThemeMode(Activity context, int themeMode) {
    getPrefs(context).edit().putInt(themeKey, themeMode).apply();
  }

  private static SharedPreferences getPrefs(Context context) {
    return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
  }

  public static void applyWallpaperTheme(Context context) {
    currentMode = getThemeMode(context);

    // Any value other than 0, including ones never written by the app, selects the dark wallpaper
    // style.
    if (currentMode == 0) {
      context.setTheme(R.style.WallPaperTheme);
    } else {
      context.setTheme(R.style.WallPaperThemeDark);
    }
  }

  public static void applyTheme(Context context) {
    currentMode = getThemeMode(context);

    if (currentMode == 0) {
      context.setTheme(R.style.AppTheme);
      // applyTheme is the only method that updates ThemeState.
      ThemeState.mode = 0;
    } else {
      context.setTheme(R.style.AppThemeDark);
      ThemeState.mode = 1;
    }
  }

  public static int applyThemeAndGetMode(Context context) {
    currentMode = getThemeMode(context);

    // Example: a stored 2 gives AppTheme here and returns 0, whereas applyTheme would choose the
    // dark style for the same value.
    switch (currentMode) {
      case 0:
        context.setTheme(R.style.AppTheme);
        return 0;
      case 1:
        context.setTheme(R.style.AppThemeDark);
        return 1;
      default:
        context.setTheme(R.style.AppTheme);
        return 0;
    }
  }
}
