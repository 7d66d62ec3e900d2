// Stand-in for Google Analytics' GoogleAnalytics (obfuscated l); the service is not rebuilt: trackers log their hits.
package com.google.android.gms.analytics;

import android.content.Context;

public final class l {

    private static l instance;

    /** getInstance(Context) */
    public static synchronized l a(Context context) {
        if (instance == null) {
            instance = new l();
        }
        return instance;
    }

    /** newTracker(app tracker) */
    public u b() {
        return new u();
    }
}
