/*
 * Maps the display density and screen size class to bucket names. Density is compared against
 * thresholds from highest to lowest, so the first one it reaches wins.
 */
package lordelor.util;

import android.content.Context;
import android.content.res.Configuration;

public final class ScreenUtils {
  public static String getDensityBucket(Context context) {
    // Example: 2.625 fails the 4 and 3 checks and returns "xhdpi". Anything below 1, such as 0.75,
    // returns "ldpi".
    float x = context.getResources().getDisplayMetrics().density;
    if (x >= 4) {
      return "xxxhdpi";
    } else if (x >= 3) {
      return "xxhdpi";
    } else if (x >= 2) {
      return "xhdpi";
    } else if (x >= 1.5) {
      return "hdpi";
    } else if (x >= 1) {
      return "mdpi";
    } else {
      return "ldpi";
    }
  }

  public static String getScreenSizeName(Context context) {
    // The mask keeps only the size bits of screenLayout. Values not listed, including the
    // undefined size, give "undefined".
    switch (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
      case Configuration.SCREENLAYOUT_SIZE_SMALL:
        return "small";
      case Configuration.SCREENLAYOUT_SIZE_NORMAL:
        return "normal";
      case Configuration.SCREENLAYOUT_SIZE_LARGE:
        return "large";
      case 4:
        return "xlarge";
      default:
        return "undefined";
    }
  }
}
