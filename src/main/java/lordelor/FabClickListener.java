/*
 * Handles the floating button on ApplyActivity for one launcher. An installed launcher gets the
 * icon theme applied through LauncherThemeApplier using the activity's title. A missing launcher
 * whose title matches the launcher_cm12 string gets an information dialog that DismissCallback
 * closes. Any other missing launcher is reported to the APP tracker and opened as a Play Store
 * listing for activity.packageName.
 */
package lordelor;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.coastalimages.lordelor.R;

import lordelor.util.LauncherThemeApplier;

final class FabClickListener implements View.OnClickListener {
    final ApplyActivity activity;

    FabClickListener(ApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        if (activity.installed) {
            LauncherThemeApplier.applyIconTheme(activity, activity.title);
        } else {
            if (activity.title.equals(activity.getString(R.string.launcher_cm12))) {
                new MaterialDialog.Builder(activity).title(activity.getString(R.string.launcher_na)).content(R.string.launcher_na_cm12).theme(ApplyActivity.getDialogTheme(activity)).negativeText(R.string.okay).callback(new DismissCallback(this)).build().show();
            } else {
                com.google.android.gms.analytics.u t = AnalyticsTrackers.getInstance().getTracker(AnalyticsCategory.APP);
                // A p built from "Download", "launcher" and the launcher title goes to the tracker
                // before the listing opens; packageName com.example.launcher gives
                // details?id=com.example.launcher.
                t.a(new com.google.android.gms.analytics.p("Download", "launcher").a(activity.title).a());
                Intent intent = new Intent("android.intent.action.VIEW").setData(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName));
                activity.startActivity(intent);
            }
        }
    }
}
