/*
 * Lists analytics categories; APP is the only one getTracker handles.
 */
package lordelor;

public enum AnalyticsCategory {
    APP
}
