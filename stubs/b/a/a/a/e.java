// Stand-in for Fabric's DefaultLogger (obfuscated b.a.a.a.e): e() logs from DEBUG up, e(byte) from INFO up.
package b.a.a.a;

import android.util.Log;

public class e {

    private final int level;

    public e() {
        level = Log.DEBUG;
    }

    public e(byte unused) {
        level = Log.INFO;
    }

    public void log(int priority, String tag, String message) {
        if (priority >= level) {
            Log.println(priority, tag, message);
        }
    }
}
