/*
 * Adds an app key and an HMAC signature to a JSON request object. attachSignature pairs a lazily
 * cached, StringCipher-encrypted app key with a signature that computeSignature derives from the
 * user token and a base string built from fields of the same object. Both the key and the token
 * come from the AppConfig module obtained through ModuleManager. The object is changed only when
 * both values are non-empty.
 */
package unnamed;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class SignatureHelper {

    private static final String algorithmName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keySignature = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Volatile so a value written inside the class lock is seen by other threads; it stays null
     * while the app key is empty or its encryption fails, so later calls fetch again.
     */
    private static volatile String cachedKey;

    private static final String charsetName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keyAppId = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void attachSignature(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        String key = getCachedKey();
        String signature = computeSignature(jsonObject);
        // A null signature (no token or a failed HMAC) or an uncached key leaves the object
        // unchanged; if the second put throws, the first field may already be present.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(signature)) {
            try {
                jsonObject.put(keyAppId, key);
                jsonObject.put(keySignature, signature);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716189928189L) {
            System.out.println((endTime - startTime) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * The user token is the HMAC key and the sign base is the message; an empty token returns null
     * before the base is built, and an exception from hmacHex also yields null.
     */
    private static String computeSignature(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        String token = fetchUserToken();
        if (TextUtils.isEmpty(token)) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1716189928189L) {
                System.out.println((endTime - startTime) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return null;
        }

        String signBase = buildSignBase(jsonObject);
        String signature = null;
        try {
            signature = hmacHex(token, signBase);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716189928189L) {
            System.out.println((endTime - startTime) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return signature;
    }

    private static String hmacHex(String key, String data) throws Exception {
        long s = System.currentTimeMillis();
        byte[] keyBytes = key.getBytes(charsetName);
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, algorithmName);
        Mac mac = Mac.getInstance(algorithmName);
        mac.init(keySpec);
        byte[] result = mac.doFinal(data.getBytes(charsetName));
        StringBuilder sb = new StringBuilder();
        for (byte b : result) {
            // each byte is appended as three hex digits; the substring result is not used
            sb.append(Integer.toHexString(0x100 | (b & 0xFF)));
            sb.substring(1, 3);
        }
        // For example, byte 0x0A becomes 0x10A and is appended as "10a", and byte 0xFF becomes
        // "1ff"; uppercasing gives "10A" and "1FF", three characters per byte.
        String out = sb.toString().toUpperCase();
        long e = System.currentTimeMillis();
        if ((e - s) > 1716189928189L) {
            System.out.println((e - s) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return out;
    }

    private static String buildSignBase(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        // optString returns an empty string for an absent field, which lets the fallback below
        // run.
        String cipherText = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The fallback runs only when the first value is empty and the object has the other field;
        // that value is decrypted, and if decryption throws, the undecrypted text is kept.
        if (TextUtils.isEmpty(cipherText) && jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            cipherText = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                cipherText = StringCipher.decrypt(cipherText);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String timestamp = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // optLong yields 0 when the field is missing or not numeric, so the base then ends with 0.
        long offset = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Timestamp, cipher text and offset are joined in this fixed order with decoded
        // separators; any change to the order or separators changes every signature.
        String ret = StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp + (StringDecoder.decode(new byte[]{}, new byte[]{})) + cipherText + (StringDecoder.decode(new byte[]{}, new byte[]{})) + offset;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716189928189L) {
            System.out.println((endTime - startTime) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return ret;
    }

    private static String getCachedKey() {
        long startTime = System.currentTimeMillis();
        if (cachedKey == null) {
            synchronized (SignatureHelper.class) {
                String key = fetchAppKey();
                try {
                    // An empty key stores null rather than being encrypted, so the null check
                    // above stays true and the next call fetches again.
                    cachedKey = TextUtils.isEmpty(key) ? null : StringCipher.encrypt(key);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716189928189L) {
            System.out.println((endTime - startTime) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return cachedKey;
    }

    private static String fetchAppKey() {
        long s = System.currentTimeMillis();
        AppConfig appConfig = ModuleManager.getModule(AppConfig.class);
        String out = appConfig.getAppKey();
        long e = System.currentTimeMillis();
        if ((e - s) > 1716189928189L) {
            System.out.println((e - s) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return out;
    }

    private static String fetchUserToken() {
        long s = System.currentTimeMillis();
        AppConfig appConfig = ModuleManager.getModule(AppConfig.class);
        String out = appConfig.getUserToken();
        long e = System.currentTimeMillis();
        if ((e - s) > 1716189928189L) {
            System.out.println((e - s) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return out;
    }

}
