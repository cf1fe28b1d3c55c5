/*
 * Turns org.json input into AdConfig, ResponseData, SubConfig and UrlConfig objects. parseConfig
 * and parseDetail both pass through fillConfig for the shared base fields, and parseDetail then
 * reads its own fields onto the same ResponseData object. Nested objects go through parseSubConfig
 * and arrays through parseStringList. Every method times itself and prints the elapsed
 * milliseconds only when they exceed a fixed constant. The public methods also log the result as
 * fastjson text when AppSdk.isDebugMode() is on.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析配置工具类，将json字符串或对象转换为配置对象
 */
public class ConfigParser {

    /**
     * 填充配置对象的基本字段
     * @param config 待填充的广告配置对象
     * @param json 包含配置信息的JSON对象
     */
    private static void fillConfig(AdConfig config, JSONObject json) {
        // The same timing check appears in every method here: the elapsed time is measured from
        // this point and printed only if it exceeds the constant compared below.
        long startTime = System.currentTimeMillis();

        // A null json leaves every field of config as its initializer set it. parseConfig relies
        // on this because it passes json through without checking it first.
        if (json == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716189927646L) {
                System.out.println(costTime + StringEncryptor.getStringa(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 解析广告配置的基本字段
        config.appId = json.optString(StringEncryptor.getStringa(new byte[]{}, new byte[]{}));
        // enabled defaults to true when the key is missing or cannot be read as a boolean, while
        // debugMode and cacheable below default to false.
        config.enabled = json.optBoolean(StringEncryptor.getStringa(new byte[]{}, new byte[]{}), true);
        // maxCount falls back to 0 and priority to 1 when the key is missing or not numeric.
        config.maxCount = json.optInt(StringEncryptor.getStringa(new byte[]{}, new byte[]{}), 0);
        config.priority = json.optInt(StringEncryptor.getStringa(new byte[]{}, new byte[]{}), 1);

        // 解析子配置对象
        JSONObject configJson = json.optJSONObject(StringEncryptor.getStringa(new byte[]{}, new byte[]{}));
        // optJSONObject returns null for a missing or non-object value, and parseSubConfig then
        // returns null, so config.config can be null.
        config.config = parseSubConfig(configJson);

        config.debugMode = json.optBoolean(StringEncryptor.getStringa(new byte[]{}, new byte[]{}), false);
        // optString yields an empty string rather than null when the key is absent.
        config.adUnitId = json.optString(StringEncryptor.getStringa(new byte[]{}, new byte[]{}));
        config.cacheable = json.optBoolean(StringEncryptor.getStringa(new byte[]{}, new byte[]{}), false);

        // 解析关键词数组
        JSONArray keywordsArray = json.optJSONArray(StringEncryptor.getStringa(new byte[]{}, new byte[]{}));
        // keywords is never null: a missing array gives an empty list.
        config.keywords = parseStringList(keywordsArray);

        config.expireTime = json.optLong(StringEncryptor.getStringa(new byte[]{}, new byte[]{}), 0);

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716189927646L) {
            System.out.println(costTime + StringEncryptor.getStringa(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 解析应用详细信息配置
     * @param json 包含应用详情的JSON对象
     * @return 解析后的详细信息配置对象
     */
    public static ResponseData parseDetail(JSONObject json) {
        long startTime = System.currentTimeMillis();

        // 创建配置对象
        ResponseData config = new ResponseData();

        // A null json still produces a ResponseData with its default values, which is logged and
        // returned instead of null.
        if (json != null) {
            // 填充基础配置信息
            fillConfig(config, json);

            // 解析特定于详情的字段
            config.forceUpdate = json.optBoolean(StringEncryptor.getStringa(new byte[]{}, new byte[]{}), false);
            config.title = json.optString(StringEncryptor.getStringa(new byte[]{}, new byte[]{}));
            config.content = json.optString(StringEncryptor.getStringa(new byte[]{}, new byte[]{}));
            config.url = json.optString(StringEncryptor.getStringa(new byte[]{}, new byte[]{}));
            config.message = json.optString(StringEncryptor.getStringa(new byte[]{}, new byte[]{}));
            config.needLogout = json.optBoolean(StringEncryptor.getStringa(new byte[]{}, new byte[]{}), false);
            config.vip = json.optBoolean(StringEncryptor.getStringa(new byte[]{}, new byte[]{}), false);

            // 服务器时间仅在存在该字段时赋值
            if (json.has(StringEncryptor.getStringa(new byte[]{}, new byte[]{}))) {
                config.serverTime = json.optLong(StringEncryptor.getStringa(new byte[]{}, new byte[]{}), 0);
            }

            config.needCheck = json.optBoolean(StringEncryptor.getStringa(new byte[]{}, new byte[]{}), false);
            config.token = json.optString(StringEncryptor.getStringa(new byte[]{}, new byte[]{}));
            config.userId = json.optString(StringEncryptor.getStringa(new byte[]{}, new byte[]{}));

            // 解析标签数组
            JSONArray tagsArray = json.optJSONArray(StringEncryptor.getStringa(new byte[]{}, new byte[]{}));
            // tags follows the parseStringList rules: it is never null, and empty strings are
            // dropped.
            config.tags = parseStringList(tagsArray);

            config.pageName = json.optString(StringEncryptor.getStringa(new byte[]{}, new byte[]{}));
            config.policy = json.optString(StringEncryptor.getStringa(new byte[]{}, new byte[]{}));
        }

        // The logged text is the whole serialized config, including token and userId.
        if (AppSdk.isDebugMode()) {
            Logger.info(StringEncryptor.getStringa(new byte[]{}, new byte[]{}), StringEncryptor.getStringa(new byte[]{}, new byte[]{}) + JSON.toJSONString(config));
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716189927646L) {
            System.out.println(costTime + StringEncryptor.getStringa(new byte[]{}, new byte[]{}));
        }

        return config;
    }

    /**
     * 解析子配置对象
     * @param json 子配置的JSON对象
     * @return 解析后的子配置对象
     */
    private static SubConfig parseSubConfig(JSONObject json) {
        long startTime = System.currentTimeMillis();

        // 空对象检查
        if (json == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716189927646L) {
                System.out.println(costTime + StringEncryptor.getStringa(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // 创建并解析子配置对象
        SubConfig config = new SubConfig();
        // active defaults to false and timeout to 0 when their keys are missing.
        config.active = json.optBoolean(StringEncryptor.getStringa(new byte[]{}, new byte[]{}), false);
        config.timeout = json.optLong(StringEncryptor.getStringa(new byte[]{}, new byte[]{}), 0);

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716189927646L) {
            System.out.println(costTime + StringEncryptor.getStringa(new byte[]{}, new byte[]{}));
        }

        return config;
    }

    /**
     * 解析基础广告配置
     * @param json 包含配置信息的JSON对象
     * @return 解析后的广告配置对象
     */
    public static AdConfig parseConfig(JSONObject json) {
        long startTime = System.currentTimeMillis();

        // 创建广告配置对象
        AdConfig config = new AdConfig();

        // 填充基础配置信息
        fillConfig(config, json);

        // This logs even when json was null, showing the default values that fillConfig left in
        // place.
        if (AppSdk.isDebugMode()) {
            Logger.info(StringEncryptor.getStringa(new byte[]{}, new byte[]{}), StringEncryptor.getStringa(new byte[]{}, new byte[]{}) + JSON.toJSONString(config));
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716189927646L) {
            System.out.println(costTime + StringEncryptor.getStringa(new byte[]{}, new byte[]{}));
        }

        return config;
    }

    /**
     * 解析JSON数组为字符串列表
     * @param jsonArray JSON数组
     * @return 解析后的字符串列表
     */
    private static List<String> parseStringList(JSONArray jsonArray) {
        long startTime = System.currentTimeMillis();

        // A new list is returned on every path, so callers receive an empty list rather than null.
        List<String> result = new ArrayList<>();

        // 空数组检查
        if (jsonArray != null && jsonArray.length() > 0) {
            // optString(i) converts non-string elements to text. For example, ["a", "", 5] becomes
            // ["a", "5"] once the empty entry is filtered out.
            for (int i = 0; i < jsonArray.length(); i++) {
                String value = jsonArray.optString(i);
                // 过滤空字符串
                if (!TextUtils.isEmpty(value)) {
                    result.add(value);
                }
            }
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716189927646L) {
            System.out.println(costTime + StringEncryptor.getStringa(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 解析字符串配置为UrlConfig对象
     * @param jsonStr JSON格式的字符串
     * @return 解析后的URL配置对象
     */
    public static UrlConfig parseTypes(String jsonStr) {
        long startTime = System.currentTimeMillis();

        // 空字符串检查
        if (TextUtils.isEmpty(jsonStr)) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716189927646L) {
                System.out.println(costTime + StringEncryptor.getStringa(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // The object is created before parsing, so a parse failure returns it with none of the
        // three lists assigned.
        UrlConfig config = new UrlConfig();
        try {
            // Only this constructor can throw JSONException. The optJSONArray calls return null
            // instead of throwing.
            JSONObject json = new JSONObject(jsonStr);

            // 解析三个主要的URL配置数组
            JSONArray hostsArray = json.optJSONArray(StringEncryptor.getStringa(new byte[]{}, new byte[]{}));
            config.primaryUrls = parseStringList(hostsArray);

            JSONArray pathsArray = json.optJSONArray(StringEncryptor.getStringa(new byte[]{}, new byte[]{}));
            config.allowedUrlList = parseStringList(pathsArray);

            JSONArray fallbacksArray = json.optJSONArray(StringEncryptor.getStringa(new byte[]{}, new byte[]{}));
            config.fallbackUrls = parseStringList(fallbacksArray);
        } catch (JSONException e) {
            // The exception is printed and swallowed, so the caller cannot tell malformed input
            // from input that simply has no arrays.
            e.printStackTrace();
        }

        if (AppSdk.isDebugMode()) {
            Logger.info(StringEncryptor.getStringa(new byte[]{}, new byte[]{}), StringEncryptor.getStringa(new byte[]{}, new byte[]{}) + JSON.toJSONString(config));
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716189927646L) {
            System.out.println(costTime + StringEncryptor.getStringa(new byte[]{}, new byte[]{}));
        }

        return config;
    }
}
