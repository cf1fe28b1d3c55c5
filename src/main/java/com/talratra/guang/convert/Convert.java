package com.talratra.guang.convert;

import android.util.Base64;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import unnamed.AppKeys;

/**
 * Request-data encryption: AES/CBC/PKCS5 over UTF-8 text, Base64 out. The key is the MD5 of the app key
 * ({@link AppKeys#appKey}), the IV the MD5 of that key; signatures are the MD5 hex of the data and the app key.
 */
public class Convert {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private static byte[] md5(byte[] data) throws Exception {
        return MessageDigest.getInstance("MD5").digest(data);
    }

    private static Cipher cipher(int mode) throws Exception {
        byte[] key = md5(AppKeys.appKey.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(md5(key)));
        return cipher;
    }

    public static String aEn1(String text) throws Exception {
        byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String aDe1(String text) throws Exception {
        byte[] out = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP));
        return new String(out, StandardCharsets.UTF_8);
    }

    /** Encrypts a request body; "" when it cannot. */
    public static String encode(String text) {
        try {
            return aEn1(text);
        } catch (Exception e) {
            return "";
        }
    }

    /** Decrypts a response body; the text as it stands when it is not encrypted. */
    public static String decode(String text) {
        try {
            return aDe1(text);
        } catch (Exception e) {
            return text;
        }
    }

    public static String encodeAsBody(JSONObject params) {
        return encode(params.toString());
    }

    public static String encodeAsFormValue(JSONObject params) {
        try {
            return URLEncoder.encode(encode(params.toString()), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    public static String encodeSigned(JSONObject params) {
        return encode(params.toString());
    }

    public static String encodeUnsigned(JSONObject params) {
        return encode(params.toString());
    }

    public static String hash(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : md5(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String sign(JSONObject params) {
        return hash(params.toString() + AppKeys.appKey);
    }

    public static String signRequestBody(String body) {
        return hash(body + AppKeys.appKey);
    }
}
