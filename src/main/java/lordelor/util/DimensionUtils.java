package lordelor.util;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DimensionUtils {
  public static int dpToPx(Context context, int dp) {
    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    // Scales by the horizontal physical dpi over 160. With xdpi 320, 10 dp gives 20 px.
    return Math.round(dp * (displayMetrics.xdpi / 160));
  }
}
