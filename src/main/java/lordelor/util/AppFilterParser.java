/*
 * Reads the raw appfilter XML resource and collects one "package/activity" string for each closing
 * item tag into a static list. InstalledAppsLoader reads that list through getComponents, so
 * loadAppFilter must run first. The list is never cleared, so calling loadAppFilter twice adds
 * every entry again. Malformed component values are logged and skipped.
 */
package lordelor.util;

import android.content.Context;

import com.coastalimages.lordelor.R;
import com.crashlytics.android.Crashlytics;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class AppFilterParser {
  /**
   * Shared mutable list. getComponents hands out this same instance, not a copy.
   */
  public static ArrayList components = new ArrayList<>();

  public static void loadAppFilter(Context context) {
    // Parse appfilter.xml
    try {
      XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
      XmlPullParser xmlPullParser = xmlFactoryObject.newPullParser();
      xmlPullParser.setInput(context.getResources().openRawResource(R.raw.appfilter), null);

      int event = xmlPullParser.getEventType();
      while (event != XmlPullParser.END_DOCUMENT) {
        String name = xmlPullParser.getName();

        if (event == XmlPullParser.END_TAG) {
          // Only closing tags are checked, so each item is handled once, after its attributes have
          // been read.
          if (name.equals("item")) {
            try {
              String componentName = xmlPullParser.getAttributeValue(null, "component");
              // A value with no "/" makes index 1 fail here. The catch below then skips that item.
              String activity = componentName.split("/")[1];
              // Drops the last character of the part after the slash.
              String activityName = activity.substring(0, activity.length() - 1);
              String packageAndActivityName = componentName.split("/")[0];
              // Drops the first 14 characters of the part before the slash. A part shorter than 14
              // characters throws StringIndexOutOfBoundsException and the item is skipped.
              String packageName = packageAndActivityName.substring(14, packageAndActivityName.length());

              // This key format must match the one InstalledAppsLoader builds, or filtering finds
              // no matches.
              components.add(packageName + "/" + activityName);
            } catch (ArrayIndexOutOfBoundsException | StringIndexOutOfBoundsException s) {
              s.printStackTrace();
              Crashlytics.getInstance().core.logException(s);
              xmlPullParser.getAttributeValue(null, "component");
            }
          }
        }
        event = xmlPullParser.next();
      }
    } catch (IOException | XmlPullParserException e) {
      e.printStackTrace();
      Crashlytics.getInstance().core.logException(e);
    }
  }

  public static ArrayList getComponents() {
    return components;
  }
}
