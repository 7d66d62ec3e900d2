/*
 * Lists launcher activities, sorts them by application label, and turns each one into an AppInfo
 * in a static list. Activities whose "package/activity" key appears in AppFilterParser's list are
 * left out, as is this app's own package. If AppFilterParser.loadAppFilter has not run, nothing is
 * filtered. The list is appended to and never cleared, so repeated loads duplicate entries.
 */
package lordelor.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import lordelor.picker.AppInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InstalledAppsLoader {
  /**
   * Shared list returned as is by getApps.
   */
  static final ArrayList apps = new ArrayList<>();

  public static void loadLauncherApps(Context context) {
    List<ResolveInfo> launcherApps;

    // Components listed in appfilter.xml
    ArrayList installedComponentList = AppFilterParser.getComponents();

    final PackageManager packageManager = context.getPackageManager();

    Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
    mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
    // Matches every activity that declares ACTION_MAIN with CATEGORY_LAUNCHER.
    launcherApps = packageManager.queryIntentActivities(mainIntent, 0);
    // Sorting uses the application label, while titles below use each activity's label, so the
    // displayed titles may not appear in alphabetical order.
    Collections.sort(launcherApps, new AppLabelComparator(packageManager));

    if (launcherApps == null || launcherApps.isEmpty()) {
      return;
    }

    // Any exception ends the whole loop, not just the current app.
    try {
      for (ResolveInfo app : launcherApps) {
        // Exclude components from appfilter.xml, and this app itself
        if (!installedComponentList.contains(app.activityInfo.packageName + "/" + app.activityInfo.name)
            && !app.activityInfo.packageName.equals(context.getPackageName())) {
          String title = app.loadLabel(packageManager).toString();
          String packageName = app.activityInfo.packageName;
          String activityName = app.activityInfo.name;
          // Throws NameNotFoundException if the package has gone away since the query. That
          // exception is caught below and stops the loop.
          Drawable drawable = packageManager.getApplicationIcon(packageName);

          final AppInfo appInfo = new AppInfo(title, packageName, activityName, drawable);
          apps.add(appInfo);
        }
      }
    } catch(Exception e) {
      // Apps added before the failure are kept
    }
  }

  public static ArrayList getApps() {
    return apps;
  }
}
