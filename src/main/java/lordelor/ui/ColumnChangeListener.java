/*
 * Handles a pick in WallpaperFragment's column-count dialog. It records an analytics event and
 * stores the new count in Preferences. It then detaches and reattaches the fragment, so the view
 * is rebuilt with a layout manager for that count.
 */
package lordelor.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import lordelor.AnalyticsCategory;
import lordelor.AnalyticsTrackers;
import lordelor.util.Preferences;

final class ColumnChangeListener
        implements MaterialDialog.ListCallbackSingleChoice {

    final WallpaperFragment owner;

    ColumnChangeListener(final WallpaperFragment wallpaperFragment) {
        owner = wallpaperFragment;
    }

    @Override
    public final boolean onSelection(final MaterialDialog dialog, final View itemView, final int which, final CharSequence text) {
        AnalyticsTrackers.getInstance()
                .getTracker(AnalyticsCategory.APP)
                .a(new com.google.android.gms.analytics.p("UX", "Wallpaper Column Change")
                        .a(Integer.toString(which))
                        .a());

        // The choice index maps to a column count: 0 gives 1, 1 gives 2, and any other index gives
        // 3.
        if (which == 0)
            Preferences.setColumnCount(owner.getActivity(), 1);
        else if (which == 1)
            Preferences.setColumnCount(owner.getActivity(), 2);
        else
            Preferences.setColumnCount(owner.getActivity(), 3);

        // Remove and add the fragment which kinda refreshes it
        final FragmentTransaction fragmentTransaction;
        final Fragment currentFrag = owner.getFragmentManager().findFragmentByTag("wallpaper");
        fragmentTransaction = owner.getFragmentManager().beginTransaction();
        // A detach and an attach in one transaction destroy and recreate the fragment's view, so
        // onViewCreated runs again and reads the stored count.
        fragmentTransaction.detach(currentFrag);
        fragmentTransaction.attach(currentFrag);
        fragmentTransaction.commit();
        dialog.dismiss();
        return true;
    }
}
