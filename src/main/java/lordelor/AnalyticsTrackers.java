/*
 * Holds one process-wide instance that hands out one cached value per AnalyticsCategory from
 * getTracker. initialize must run exactly once before any getInstance call; a second initialize or
 * an early getInstance throws IllegalStateException. The static pair is synchronized on the class,
 * and getTracker on the instance.
 */
package lordelor;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsTrackers {

    private final Context context;
    private final Map trackers = new HashMap();
    private static AnalyticsTrackers instance;

    public static synchronized void initialize(Context paramContext)
    {
        if (instance != null)
            throw new IllegalStateException("Extra call to initialize analytics trackers");

        instance = new AnalyticsTrackers(paramContext);
    }

    public static synchronized AnalyticsTrackers getInstance()
    {
        if (instance == null)
            throw new IllegalStateException("Call initialize() before getInstance()");
        return instance;
    }

    private AnalyticsTrackers(Context paramContext) {
        // Only the application context is stored, not the context object that was passed in.
        this.context = paramContext.getApplicationContext();
    }

    public final synchronized com.google.android.gms.analytics.u getTracker(AnalyticsCategory paramTrackerName)
    {
        // The value is built with l.a(context).b() on the first request for a category; later
        // calls return the same map entry.
        if (!this.trackers.containsKey(paramTrackerName)) {
            com.google.android.gms.analytics.u tracker;

            switch (paramTrackerName) {
                case APP:
                    tracker = com.google.android.gms.analytics.l.a(this.context).b();
                    this.trackers.put(paramTrackerName, tracker);
                    break;

                default:
                    throw new IllegalArgumentException("Unhandled analytics target " + paramTrackerName);
            }
        }
        return (com.google.android.gms.analytics.u)this.trackers.get(paramTrackerName);
    }
}
