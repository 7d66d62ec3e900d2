/*
 * Positive-button handler that hands the APP analytics tracker an object built from "Event",
 * "open" and "No Connection", then dismisses the dialog and finishes the activity.
 */
package lordelor;

import com.afollestad.materialdialogs.MaterialDialog;

final class NoConnectionDialogCallback extends MaterialDialog.ButtonCallback
{

    NoConnectionDialogCallback(WallpaperFullActivity wallpaperFullActivity)
    {
        super();
        activity = wallpaperFullActivity;
    }

    final WallpaperFullActivity activity;

    @Override
    public final void onPositive(MaterialDialog dialog)
    {
        AnalyticsTrackers.getInstance().getTracker(AnalyticsCategory.APP).a((new com.google.android.gms.analytics.p("Event", "open")).a("No Connection").a());
        dialog.dismiss();
        activity.finish();
    }
}
