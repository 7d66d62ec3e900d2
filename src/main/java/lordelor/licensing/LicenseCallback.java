package lordelor.licensing;

/**
 * Answer of a licence check, on the main thread: ServerManagedPolicy's responses (291 = retry).
 */
public interface LicenseCallback {

    void allow(int reason);

    void dontAllow(int reason);

    void applicationError(int reason);
}
