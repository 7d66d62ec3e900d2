// Stand-in for Fabric's DefaultLogger (not served): logs from the given level up, from INFO by default.
package io.fabric.sdk.android;

import android.util.Log;

public class DefaultLogger {

    private final int level;

    public DefaultLogger(int level) {
        this.level = level;
    }

    public DefaultLogger() {
        level = Log.INFO;
    }

    public void log(int priority, String tag, String message) {
        if (priority >= level) {
            Log.println(priority, tag, message);
        }
    }
}
