/* Stand-in of the licensing library (Google Play licence service), which can't be had here: it always refuses. */
package lordelor.licensing;

/**
 * Keeps nothing: the stand-in stores no licence answer.
 */
public final class AESObfuscator {

    public AESObfuscator(byte[] salt, String packageName, String deviceId) {
    }
}
