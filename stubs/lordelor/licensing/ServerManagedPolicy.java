/* Stand-in of the licensing library (Google Play licence service), which can't be had here: it always refuses. */
package lordelor.licensing;

import android.content.Context;

/**
 * Keeps nothing: the stand-in's checker never allows.
 */
public final class ServerManagedPolicy {

    public ServerManagedPolicy(Context context, AESObfuscator obfuscator) {
    }
}
