/*
 * Asks launcher apps to apply this package as an icon theme. The theme name is compared with
 * localized launcher names from string resources, and a launcher-specific intent or broadcast is
 * built for the match. Each request names this app by its package name in a launcher-defined
 * extra. getInstallStatus probes for a package and returns a localized installed or not-installed
 * string; it also stores the context in the static appContext. A theme string that matches no
 * resource only runs the tracker call.
 */
package lordelor.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.coastalimages.lordelor.R;
import com.google.android.gms.analytics.p;

import lordelor.AnalyticsCategory;
import lordelor.AnalyticsTrackers;

public final class LauncherThemeApplier {
  public static Context appContext;

  public static String getInstallStatus(Context context, String launcher) {
    appContext = context;
    PackageManager pm = context.getPackageManager();
    // With no PackageManager, the probe is skipped and "installed" is returned.
    if (pm != null) {
      try {
        // Only the exception matters here; the returned info is discarded.
        pm.getPackageInfo(launcher, 1);
      } catch (PackageManager.NameNotFoundException e) {
        return context.getResources().getString(R.string.notinstalled);
      }
    }

    return context.getResources().getString(R.string.installed);
  }

  public static void applyIconTheme(Context context, String theme) {
    // The tracker call runs before any matching, so it happens even if no launcher branch applies
    // or starting the intent fails.
    AnalyticsTrackers.getInstance().getTracker(AnalyticsCategory.APP).a(new p("Apply", "launcher").a(theme).a());

    // Matching uses the current locale's string values, so callers must pass exactly those
    // strings.
    if (theme.equals(context.getString(R.string.launcher_action))) {
      final Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.actionlauncher.playstore");
      intent.putExtra("apply_icon_pack", context.getPackageName());
      context.startActivity(intent);
    } else if (theme.equals(context.getString(R.string.launcher_adw))) {
      final Intent intent = new Intent("org.adw.launcher.SET_THEME");
      intent.putExtra("org.adw.launcher.theme.NAME", context.getPackageName());
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    } else if (theme.equals(context.getString(R.string.launcher_adwex))) {
      final Intent intent = new Intent("org.adw.launcher.SET_THEME");
      intent.putExtra("org.adw.launcher.theme.NAME", context.getPackageName());
      // With no FLAG_ACTIVITY_NEW_TASK, startActivity needs an Activity context here, as in the CM
      // theme chooser, KK, Lucid, Next, Smart, Themer and Unicon branches.
      context.startActivity(intent);
    } else if (theme.equals(context.getString(R.string.launcher_apex))) {
      final Intent intent = new Intent("com.anddoes.launcher.SET_THEME");
      intent.putExtra("com.anddoes.launcher.THEME_PACKAGE_NAME", context.getPackageName());
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    } else if (theme.equals(context.getString(R.string.launcher_atom))) {
      final Intent intent = new Intent("com.dlto.atom.launcher.intent.action.ACTION_VIEW_THEME_SETTINGS");
      // setPackage restricts resolution to the Atom launcher app alone.
      intent.setPackage("com.dlto.atom.launcher");
      intent.putExtra("packageName", context.getPackageName());
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    } else if (theme.equals(context.getString(R.string.launcher_aviate))) {
      final Intent intent = new Intent("com.tul.aviate.SET_THEME");
      intent.putExtra("THEME_PACKAGE", context.getPackageName());
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    } else if (theme.equals(context.getString(R.string.launcher_cm12))) {
      final Intent intent = new Intent(Intent.ACTION_MAIN);
      intent.setComponent(new ComponentName("org.cyanogenmod.theme.chooser", "org.cyanogenmod.theme.chooser.ChooserActivity"));
      intent.putExtra("pkgName", context.getPackageName());
      context.startActivity(intent);
    } else if (theme.equals(context.getString(R.string.launcher_go))) {
      final Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.gau.go.launcherex");
      // The GO, Inspire, Solo and TSF branches send a broadcast first and then open the launcher
      // through its launch intent.
      Intent intent1 = new Intent("com.gau.go.launcherex.MyThemes.mythemeaction");
      // The type value is passed through unchanged, as a fixed number.
      intent1.putExtra("type", 1);
      intent1.putExtra("pkgname", context.getPackageName());
      context.sendBroadcast(intent1);
      context.startActivity(intent);
    } else if (theme.equals(context.getString(R.string.launcher_inspire))) {
      final Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.bam.android.inspirelauncher");
      Intent intent1 = new Intent("com.bam.android.inspirelauncher.action.ACTION_SET_THEME");
      intent1.putExtra("icon_pack_name", context.getPackageName());
      context.sendBroadcast(intent1);
      context.startActivity(intent);
    } else if (theme.equals(context.getString(R.string.launcher_kk))) {
      final Intent intent = new Intent("com.kk.launcher.APPLY_ICON_THEME");
      intent.putExtra("com.kk.launcher.theme.EXTRA_PKG", context.getPackageName());
      intent.putExtra("com.kk.launcher.theme.EXTRA_NAME", context.getString(R.string.app_name));
      context.startActivity(intent);
    } else if (theme.equals(context.getString(R.string.launcher_lucid)) || theme.equals(context.getString(R.string.launcher_lucidpro))) {
      Intent intent = new Intent("com.powerpoint45.action.APPLY_THEME");
      intent.putExtra("icontheme", context.getPackageName());
      context.startActivity(intent);
    } else if (theme.equals(context.getString(R.string.launcher_next))) {
      Intent intent = new Intent(Intent.ACTION_MAIN);
      // Opens the theme manager screen directly, with no extra naming this package.
      intent.setComponent(new ComponentName("com.gtp.nextlauncher", "com.gtp.nextlauncher.themeManager.ThemeManageActivity"));
      context.startActivity(intent);
    } else if (theme.equals(context.getString(R.string.launcher_nine)) || theme.equals(context.getString(R.string.launcher_ninepro))) {
      Intent intent = new Intent("com.gridappsinc.launcher.action.THEME");
      intent.putExtra("iconpkg", context.getPackageName());
      intent.putExtra("launch", true);
      // Only a broadcast is sent here; no activity is started by this app.
      context.sendBroadcast(intent);
    } else if (theme.equals(context.getString(R.string.launcher_nova))) {
      final Intent intent = new Intent("com.teslacoilsw.launcher.APPLY_ICON_THEME");
      intent.setPackage("com.teslacoilsw.launcher");
      // The theme type extra is a fixed string, and the package extra names this app.
      intent.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_TYPE", "GO");
      intent.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE", context.getPackageName());
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    } else if (theme.equals(context.getString(R.string.launcher_solo))) {
      final Intent intent = context.getPackageManager().getLaunchIntentForPackage("home.solo.launcher.free");
      Intent intent1 = new Intent("home.solo.launcher.free.APPLY_THEME");
      intent1.putExtra("EXTRA_PACKAGENAME", context.getPackageName());
      intent1.putExtra("EXTRA_THEMENAME", context.getString(R.string.app_name));
      context.sendBroadcast(intent1);
      context.startActivity(intent);
    } else if (theme.equals(context.getString(R.string.launcher_smart)) || theme.equals(context.getString(R.string.launcher_smartpro))) {
      Intent intent = new Intent("ginlemon.smartlauncher.setGSLTHEME");
      intent.putExtra("package", context.getPackageName());
      context.startActivity(intent);
    } else if (theme.equals(context.getString(R.string.launcher_themer))) {
      Intent intent = new Intent("android.intent.action.MAIN");
      intent.addCategory(Intent.CATEGORY_LAUNCHER);
      // Themer and Unicon are only opened at their launcher entry, with no theme extras.
      intent.setPackage("com.mycolorscreen.themer");
      context.startActivity(intent);
    } else if (theme.equals(context.getString(R.string.launcher_tsf))) {
      final Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tsf.shell");
      Intent intent1 = new Intent("android.intent.action.MAIN");
      intent1.setComponent(new ComponentName("com.tsf.shell", "com.tsf.shell.ShellActivity"));
      // A component is set on a broadcast intent, so only receivers in that component can get it.
      context.sendBroadcast(intent1);
      context.startActivity(intent);
    } else if (theme.equals(context.getString(R.string.launcher_unicon))) {
      Intent intent = new Intent("android.intent.action.MAIN");
      intent.addCategory(Intent.CATEGORY_LAUNCHER);
      intent.setPackage("sg.ruqqq.IconThemer");
      context.startActivity(intent);
    }
  }
}
