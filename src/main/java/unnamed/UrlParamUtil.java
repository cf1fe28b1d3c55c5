/*
 * Merges a map of default query parameters into a URL. appendDefaultParams checks each key against
 * the parsed input URL. Keys that are missing or empty there are collected and appended in one
 * pass through Uri.Builder, while keys that already carry a value are rewritten in place by
 * replaceQueryValue.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class UrlParamUtil {

    /**
     * Uses replaceAll, so the assembled pattern is treated as a regular expression and every match
     * in the string is replaced. An empty url or name returns the input unchanged.
     */
    private static String replaceQueryValue(String urlString, String name, String value) {
        long items = System.currentTimeMillis();
        if (!TextUtils.isEmpty(urlString) && !TextUtils.isEmpty(name)) {
            urlString = urlString.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    name + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
        }
        items = System.currentTimeMillis() - items;
        if (items > 1716189927638L) {
            System.out.println(items + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return urlString;
    }

    public static String appendDefaultParams(String url, Map<String, String> defaultParams) {
        long items = System.currentTimeMillis();
        String returnUrl;
        returnUrl = url;
        Uri uri = Uri.parse(url);
        Map<String, String> appendMap = new HashMap<>();
        for (Map.Entry<String, String> entry : defaultParams.entrySet()) {
            String sKey = entry.getKey();
            String sValue = entry.getValue();
            // Read from the original URL rather than from returnUrl, so a key counts as present
            // only if the input URL carried it.
            String existParamValue = uri.getQueryParameter(sKey);
            // A key that is present with an empty value, as in ?a=, also lands here and is
            // appended again rather than replaced.
            if (TextUtils.isEmpty(existParamValue)) {
                appendMap.put(sKey, sValue);
            } else {
                // 地址中已有该参数时替换其值
                returnUrl = replaceQueryValue(returnUrl, entry.getKey(), entry.getValue());

            }

        }
        //统一添加到地址中
        if (appendMap.size() > 0) {
            // Parsed again from returnUrl so that the appended keys build on any replacements
            // already made.
            Uri updatedUri = Uri.parse(returnUrl);
            Uri.Builder uriBuilder = updatedUri.buildUpon();
            for (Map.Entry<String, String> appendItem : appendMap.entrySet()) {
                uriBuilder.appendQueryParameter(appendItem.getKey(), appendItem.getValue());
            }
            returnUrl = uriBuilder.toString();
        }
        items = System.currentTimeMillis() - items;
        if (items > 1716189927637L) {
            System.out.println(items + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnUrl;
    }


}
