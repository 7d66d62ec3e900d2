/*
 * Loads a font from assets and uses reflection to write it into a static field of Typeface named
 * by replace. Later reads of that field then return the loaded font instead of the platform one.
 */
package lordelor.util;

import android.content.Context;
import android.graphics.Typeface;

import com.crashlytics.android.Crashlytics;

import java.lang.reflect.Field;

public final class TypefaceReplacer {
  public static void replaceTypeface(Context context, String replace, String font) {
    // A missing or unreadable asset fails here, outside the try, so it is not caught below.
    Typeface typeface = Typeface.createFromAsset(context.getAssets(), font);

    Field field;
    try {
      field = Typeface.class.getDeclaredField(replace);
      field.setAccessible(true);
      // The null target only works for a static field; the field's name must match exactly.
      field.set(null, typeface);
    } catch (NoSuchFieldException e) {
      e.printStackTrace();
      Crashlytics.getInstance().core.logException(e);
    } catch (IllegalAccessException e) {
      e.printStackTrace();
      Crashlytics.getInstance().core.logException(e);
    }
  }
}
