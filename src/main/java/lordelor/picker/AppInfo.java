/*
 * Holds one app's title, package name, activity name and icon, with a selection flag.
 */
package lordelor.picker;

import android.graphics.drawable.Drawable;

public final class AppInfo {
    public String     title         = null;
    public String     packageName   = null;
    public String     activityName  = null;
    public Drawable   icon;
    public boolean    selected      = false;

    public AppInfo(String title, String packageName, String activityName, Drawable icon) {
       this.title = title;
       this.packageName = packageName;
       this.activityName = activityName;
       this.icon = icon;

       // Overrides the false field default, so every constructed entry starts selected.
       selected = true;
    }
}
