/*
 * Handles a tap on the icon request button by logging a "Send Icon Request" event and then
 * starting IconPackExportTask for the fragment it was built with.
 */
package lordelor.ui;

import android.view.View;

import lordelor.AnalyticsCategory;
import lordelor.AnalyticsTrackers;

/**
 * Called when the send button is clicked.
 */
final class IconRequestSendListener implements View.OnClickListener {

    final IconRequestFragment iconRequestFragment;

    IconRequestSendListener(IconRequestFragment iconRequestFragment2) {
        this.iconRequestFragment = iconRequestFragment2;
    }

    @Override
    public final void onClick(View view) {
        // Track event
        AnalyticsTrackers.getInstance().getTracker(AnalyticsCategory.APP).a(
                new com.google.android.gms.analytics.p("UX", "Send Icon Request").a("icon_request").a()
        );
        // Begin background task
        new IconPackExportTask(this.iconRequestFragment).execute();
    }
}
