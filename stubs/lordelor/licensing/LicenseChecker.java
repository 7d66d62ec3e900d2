/* Stand-in of the licensing library (Google Play licence service), which can't be had here: it always refuses. */
package lordelor.licensing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Answers every check with NOT_LICENSED (561), on the main thread.
 */
public final class LicenseChecker {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refuse = new Runnable() {
        @Override
        public void run() {
            callback.dontAllow(561);
        }
    };
    private LicenseCallback callback;

    public LicenseChecker(Context context, ServerManagedPolicy policy, String encodedPublicKey) {
    }

    public final void checkAccess(LicenseCallback callback) {
        this.callback = callback;
        handler.post(refuse);
    }

    /** Drops an answer still pending. */
    public final void onDestroy() {
        handler.removeCallbacks(refuse);
    }
}
