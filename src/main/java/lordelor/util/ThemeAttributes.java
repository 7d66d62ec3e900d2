/*
 * Resolves a theme attribute to its raw data, such as a color int.
 */
package lordelor.util;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeAttributes {
  public static int resolveThemeAttribute(Context context, int resId) {
    TypedValue typedValue = new TypedValue();
    // true follows resource references down to the final value.
    context.getTheme().resolveAttribute(resId, typedValue, true);
    // If the attribute is not found, data keeps the new TypedValue's default of 0.
    return typedValue.data;
  }
}
