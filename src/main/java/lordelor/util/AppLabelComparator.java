/*
 * Orders ResolveInfo entries by application label, ignoring case, for sorting the launcher app
 * list.
 */
package lordelor.util;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.Comparator;

final class AppLabelComparator implements Comparator {
  final PackageManager packageManager;

  AppLabelComparator(PackageManager packageManager) {
    this.packageManager = packageManager;
  }

  public final int compare(Object a, Object b) {
    ResolveInfo af = (ResolveInfo) a;
    ResolveInfo bf = (ResolveInfo) b;
    // Labels are looked up again on every comparison. The label is the application's, so two
    // launcher activities of one app compare as equal.
    String sa = packageManager.getApplicationLabel(af.activityInfo.applicationInfo).toString();
    String sb = packageManager.getApplicationLabel(bf.activityInfo.applicationInfo).toString();
    return sa.compareToIgnoreCase(sb);
  }
}
