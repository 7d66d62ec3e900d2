package lordelor.licensing;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.GeneralSecurityException;

/**
 * Keeps the last licence response, obfuscated, and allows access only after a LICENSED one.
 */
public final class ServerManagedPolicy {

    static final int LICENSED = 256;
    static final int NOT_LICENSED = 561;
    static final int RETRY = 291;

    private static final String PREFS_FILE = "lordelor.licensing.ServerManagedPolicy";
    private static final String LAST_RESPONSE_KEY = "lastResponse";

    private final SharedPreferences preferences;
    private final AESObfuscator obfuscator;

    public ServerManagedPolicy(Context context, AESObfuscator obfuscator) {
        this.preferences = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        this.obfuscator = obfuscator;
    }

    final void processServerResponse(int response) {
        try {
            preferences.edit().putString(LAST_RESPONSE_KEY,
                    obfuscator.obfuscate(Integer.toString(response), LAST_RESPONSE_KEY)).commit();
        } catch (GeneralSecurityException e) {
            // Drop the older response, so it can't answer for this one.
            preferences.edit().remove(LAST_RESPONSE_KEY).commit();
        }
    }

    /**
     * Reads the stored response; a missing or unreadable one does not allow.
     */
    final boolean allowAccess() {
        String stored = preferences.getString(LAST_RESPONSE_KEY, null);
        if (stored == null) {
            return false;
        }
        try {
            return Integer.parseInt(obfuscator.unobfuscate(stored, LAST_RESPONSE_KEY)) == LICENSED;
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }
}
