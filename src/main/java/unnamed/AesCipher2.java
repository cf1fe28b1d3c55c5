/*
 * Wraps javax.crypto symmetric encryption for strings: encrypt turns text into Base64 ciphertext
 * and decrypt reverses it. The transformation, key algorithm, key and IV are all passed in by the
 * caller rather than fixed here. Both methods treat null or empty content as nothing to do and
 * return an empty string. Encryption failures propagate as exceptions, while decryption failures
 * are reported through the AppConfig module when one is returned, and then become a null result. A
 * single lazily created instance is shared through getInstance, and because it holds no per-call
 * state its methods can be called in any order.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AesCipher2 {

    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static AesCipher2 instance = null;

    private AesCipher2() {

    }

    public static AesCipher2 getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new AesCipher2();
        }
        AesCipher2 result = instance;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928216L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        return result;
    }

    public String encrypt(String content, String encryptKey, String iv, String cipherInstance, String secretKeyInstance) throws Exception {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty is true for null as well as an empty string, so both return "" before
        // any cipher work is done.
        if (TextUtils.isEmpty(content)) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928216L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
            return "";
        }
        Cipher cipher = Cipher.getInstance(cipherInstance);
        // The key and IV are the strings' bytes in the platform default charset, so their byte
        // lengths must suit the chosen algorithm, or init throws. For example, AES needs a 16, 24
        // or 32 byte key, and a CBC IV must be 16 bytes.
        byte[] raw = encryptKey.getBytes();
        SecretKeySpec secretKeySpec = new SecretKeySpec(raw, secretKeyInstance);
        IvParameterSpec spec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, spec);
        final String charset = StandardCharsets.UTF_8.name();
        byte[] encrypted = cipher.doFinal(content.getBytes(charset));
        // NO_WRAP keeps the Base64 output on one line. For example, 5 bytes of text under AES with
        // PKCS5 padding become one 16-byte block, which encodes to 24 characters.
        String encryptParam = new String(Base64.encode(encrypted, Base64.NO_WRAP), charset).trim();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928216L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        return encryptParam;
    }

    public String decrypt(String content, String decryptKey, String iv, String cipherInstance, String secretKeyInstance) throws Exception {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(content)) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928216L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
            return "";
        }
        try {
            // Unlike encrypt, the key bytes here use a charset named by a decoded string, while
            // the IV still uses the default charset.
            byte[] raw = decryptKey.getBytes(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
            SecretKeySpec skeySpec = new SecretKeySpec(raw, secretKeyInstance);
            Cipher cipher = Cipher.getInstance(cipherInstance);
            IvParameterSpec spec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, spec);
            // Base64.DEFAULT decoding accepts input with or without line breaks, so the
            // single-line output of encrypt decodes here.
            final byte[] original = cipher.doFinal(Base64.decode(content, Base64.DEFAULT));
            final String charset = StandardCharsets.UTF_8.name();
            String decryptParam = new String(original, charset);
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928216L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
            return decryptParam;
        } catch (Exception e) {
            // Report the failed decryption together with its input
            AppConfig config = ModuleManager.getModule(AppConfig.class);
            if (config != null) {
                try {
                    // A JSONException while building the report is swallowed, so the caller still
                    // receives null rather than an exception.
                    JSONObject jsonObject = new JSONObject();
                    String msg = e.getMessage();
                    jsonObject.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), msg);
                    jsonObject.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), content);
                    config.reportError(jsonObject);
                } catch (JSONException e2) {
                }
            }
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928216L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
            // Null, not "", marks a failed decryption, so callers can tell it apart from empty
            // input.
            return null;
        }
    }

}
