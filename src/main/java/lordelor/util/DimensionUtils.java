package lordelor.util;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DimensionUtils {
  public static int dpToPx(Context context, int dp) {
    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    // Scales by the logical density. With density 2 (xhdpi), 10 dp gives 20 px.
    return Math.round(dp * displayMetrics.density);
  }
}
