// Stand-in for Crashlytics (not served), a Fabric kit: getInstance().core.logException(t) only logs the exception.
package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    public final CrashlyticsCore core = new CrashlyticsCore();

    public static Crashlytics getInstance() {
        return Fabric.getKit(Crashlytics.class);
    }

    @Override
    protected void onInitialize(Fabric fabric) {
        fabric.getLogger().log(Log.INFO, "Crashlytics", "Initializing Crashlytics core");
    }
}
