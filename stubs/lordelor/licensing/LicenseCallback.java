/* Stand-in of the licensing library (Google Play licence service), which can't be had here: it always refuses. */
package lordelor.licensing;

/**
 * Answer of a licence check, on the main thread.
 */
public interface LicenseCallback {

    void allow(int reason);

    void dontAllow(int reason);

    void applicationError(int reason);
}
