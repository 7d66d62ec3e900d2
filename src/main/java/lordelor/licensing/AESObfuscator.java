package lordelor.licensing;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES obfuscation of stored values, keyed (PBKDF2) by the salt, the package name and the device id.
 */
public final class AESObfuscator {

    private static final byte[] IV = {16, 74, 71, -80, 32, 101, -47, 72, 117, -14, 0, -29, 70, 65, -12, 74};
    private static final String HEADER = "lordelor.licensing.AESObfuscator-1|";

    private final Cipher encryptor;
    private final Cipher decryptor;

    public AESObfuscator(byte[] salt, String packageName, String deviceId) {
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            byte[] key = factory.generateSecret(new PBEKeySpec((packageName + deviceId).toCharArray(), salt, 1024, 256)).getEncoded();
            SecretKeySpec secret = new SecretKeySpec(key, "AES");
            encryptor = Cipher.getInstance("AES/CBC/PKCS5Padding");
            encryptor.init(Cipher.ENCRYPT_MODE, secret, new IvParameterSpec(IV));
            decryptor = Cipher.getInstance("AES/CBC/PKCS5Padding");
            decryptor.init(Cipher.DECRYPT_MODE, secret, new IvParameterSpec(IV));
        } catch (GeneralSecurityException e) {
            throw new RuntimeException("Invalid environment", e);
        }
    }

    /**
     * The key name is encrypted with the value, so a value can't be copied to another key.
     */
    synchronized String obfuscate(String original, String key) throws GeneralSecurityException {
        byte[] plain = (HEADER + key + original).getBytes(StandardCharsets.UTF_8);
        return Base64.encodeToString(encryptor.doFinal(plain), Base64.NO_WRAP);
    }

    /**
     * Throws GeneralSecurityException when the value was not obfuscated for this key here.
     */
    synchronized String unobfuscate(String obfuscated, String key) throws GeneralSecurityException {
        String plain = new String(decryptor.doFinal(Base64.decode(obfuscated, Base64.DEFAULT)), StandardCharsets.UTF_8);
        if (!plain.startsWith(HEADER + key)) {
            throw new GeneralSecurityException("Header not found for " + key);
        }
        return plain.substring(HEADER.length() + key.length());
    }
}
