// Stand-in for Crashlytics (obfuscated com.b.a.a_2), a Fabric kit: d() = getInstance(), c = core, c.a(t) = logException(t), logged only.
package com.b.a;

import android.util.Log;

import b.a.a.a.f;
import b.a.a.a.p;

public class a_2 extends p {

    public final Core c = new Core();

    public static a_2 d() {
        return f.getKit(a_2.class);
    }

    @Override
    protected void onInitialize(f fabric) {
        fabric.getLogger().log(Log.INFO, "Crashlytics", "Initializing Crashlytics core");
    }

    /** CrashlyticsCore */
    public static final class Core {

        /** logException(throwable) */
        public void a(Throwable throwable) {
            Log.e("CrashlyticsCore", "Non-fatal exception logged", throwable);
        }
    }
}
