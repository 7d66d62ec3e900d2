package lordelor.licensing;

/**
 * Answer of a licence check, delivered on the main thread. Reasons are ServerManagedPolicy's
 * responses (291 = retry); applicationError gets LicenseChecker's error codes.
 */
public interface LicenseCallback {

    void allow(int reason);

    void dontAllow(int reason);

    void applicationError(int reason);
}
