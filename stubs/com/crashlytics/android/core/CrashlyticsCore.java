// Stand-in for Crashlytics' CrashlyticsCore (not served): logException(t) logs the exception; nothing is sent.
package com.crashlytics.android.core;

import android.util.Log;

public class CrashlyticsCore {

    public void logException(Throwable throwable) {
        Log.e("CrashlyticsCore", "Non-fatal exception logged", throwable);
    }
}
