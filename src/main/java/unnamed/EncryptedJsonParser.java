/*
 * Decrypts a JSON object whose keys are package names and whose values are encrypted strings.
 * parseToMap decrypts each value with decryptByPrivateKey, reads the result as JSON through
 * parseFieldList, and returns a map from each key to up to four string fields. saveDecryptedConfig
 * runs only when AppSdk reports debug mode; it replaces each value with its decrypted JSON object
 * and logs the whole result. All methods share one private key held in a static field. Each method
 * also times itself and prints a decoded message when the elapsed milliseconds exceed a fixed
 * threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析加密的json数据
 *
 */
public class EncryptedJsonParser {
   /**
    * Decoded once when the class loads and passed to every decryption call.
    */
   private static final String privateKey = StringDecoder.decode(new byte[]{},new byte[]{}); 

    /**
     * Returns an empty map for null or empty input. A key whose value is empty, or whose value
     * decrypts to empty, still appears in the map with an empty list.
     */
    public static Map<String, List<String>> parseToMap(String encryptedJson) {
        long startTime = System.currentTimeMillis();
        Map<String, List<String>> resultMap = new HashMap<>();
        if (TextUtils.isEmpty(encryptedJson)) {
            long elapsed = System.currentTimeMillis() - startTime;
            // This print runs only when the elapsed time exceeds the threshold; the same check
            // comes before each return in every method.
            if (elapsed > 1716189927494L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return resultMap;
        }

        // A parse failure stops the loop but keeps the entries already added, so the caller may
        // get a partial map.
        try {
            JSONObject jsonObject = new JSONObject(encryptedJson);
            Iterator<String> keys = jsonObject.keys();

            while (keys.hasNext()) {
                String packageName = keys.next();
                String encryptedValue = jsonObject.optString(packageName);
                List<String> stringList = new ArrayList<>();

                if (!TextUtils.isEmpty(encryptedValue)) {
                    String decryptedValue = decryptByPrivateKey(encryptedValue);
                    if (!TextUtils.isEmpty(decryptedValue)) {
                        List<String> fieldValues = parseFieldList(decryptedValue);
                        stringList.addAll(fieldValues);
                    }
                }

                // The entry is added even when stringList stayed empty, so callers can tell a
                // listed key from an absent one.
                resultMap.put(packageName, stringList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927494L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return resultMap;
    }

    /**
     * Returns without doing anything unless debug mode is on, and only logs a warning when the
     * input is empty.
     */
    public static void saveDecryptedConfig(String encryptedJson) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927494L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        if (TextUtils.isEmpty(encryptedJson)) {
            Logger.warn(null, StringDecoder.decode(new byte[]{},new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927494L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(encryptedJson);
            Iterator<String> keys = jsonObject.keys();

            while (keys.hasNext()) {
                String packageName = keys.next();
                String encryptedValue = jsonObject.optString(packageName);

                if (!TextUtils.isEmpty(encryptedValue)) {
                    String decryptedValue = decryptByPrivateKey(encryptedValue);
                    // If a decrypted value is not valid JSON, the exception jumps to the catch
                    // below and ends the loop.
                    jsonObject.put(packageName, new JSONObject(decryptedValue));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // On any parse failure the partial result is discarded, and an empty object is logged
            // instead.
            jsonObject = new JSONObject();
        }

        String jsonString = jsonObject.toString();
        Logger.info(null, StringDecoder.decode(new byte[]{},new byte[]{}) + jsonString);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927494L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Yields either exactly four strings in fixed order, with an empty string for any missing
     * field, or an empty list when the input is not valid JSON.
     */
    private static List<String> parseFieldList(String jsonString) {
        long startTime = System.currentTimeMillis();
        List<String> fieldList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            String field1 = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}), "");
            String field2 = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}), "");
            String field3 = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}), "");
            String field4 = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}), "");

            fieldList.add(field1);
            fieldList.add(field2);
            fieldList.add(field3);
            fieldList.add(field4);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927494L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return fieldList;
    }

    public static String decryptByPrivateKey(String encryptedData) {
        long startTime = System.currentTimeMillis();
        // ConvertR performs the actual decryption with the shared key, and its result is returned
        // unchanged.
        String str =  ConvertR.decryptByPrivate(encryptedData, privateKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927494L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return str;
    }
}
