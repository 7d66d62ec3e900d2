/*
 * Static holder of the mode last set by ThemeManager.applyTheme: 0 after AppTheme, 1 after
 * AppThemeDark.
 */
package lordelor.util;

public final class ThemeState {
  public static int mode;
}
