/*
 * Assembles JSON objects that describe the device and app, and builds the plain strings that
 * callers hash or sign. buildDeviceInfo fills a new object on every call. Once
 * setUseJsonCache(true) has been called, it hands off to buildDeviceInfoCached instead, which
 * keeps one shared object: fixed fields are filled once, and per-call fields are removed and put
 * again on each call. useJsonCache, cachedJson and cachedDeviceId are the shared static state, and
 * clearCachedId resets the encoded id. Identifier helpers choose between a CachedStringStore value
 * and AppConfig3 defaults by a release flag, and the sign builders join that id with content,
 * flags and the current time.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.encode.encode24.AESUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoBuilder {

     /**
      * Read at the top of buildDeviceInfo. It stays false until setUseJsonCache changes it, so by
      * default every call builds a new object.
      */
     private static boolean useJsonCache = false;

     /**
      * Shared object that buildDeviceInfoCached fills under the class lock. Callers normally get a
      * reparsed copy of it; the object itself is returned only when copying fails.
      */
     private static JSONObject cachedJson = null;

     /**
      * Encoded form of getDeviceIdentifier, computed at most once while it is empty. clearCachedId
      * empties it so that the next cached build encodes the id again.
      */
     private static String cachedDeviceId;

     private static StringBuilder logBuilder;

    /**
     * With a null context the result is an empty object. If a put throws JSONException, filling
     * stops at that key and the partly filled object is still returned. isNeedMacAddress adds the
     * encoded identifier and puts the raw identifier into the hashed string; needLbs adds the raw
     * identifier, but only together with isNeedMacAddress.
     */
    public static JSONObject buildDeviceInfo(Context context, boolean needLbs, boolean isNeedMacAddress) {
        if (useJsonCache) {
            return buildDeviceInfoCached(context, needLbs, isNeedMacAddress);
        }
        // Elapsed time is measured on the monotonic clock, so changes to the wall clock do not
        // affect it.
        long startTime = SystemClock.elapsedRealtime();
        JSONObject deviceJson = new JSONObject();
        if (context != null) {
            try {
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getSdkVersionCode());
                // Both flags are required. For example, needLbs true with isNeedMacAddress false
                // adds nothing here.
                if (needLbs && isNeedMacAddress) {
                    deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceIdentifier(context));
                }
                if (isNeedMacAddress) {
                    try {
                        // The provider is looked up through the component singleton on each call.
                        // Only a failure in this one put-and-encode step falls back to the raw
                        // value.
                        deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getDeviceIdProvider().encodeDeviceId(getDeviceIdentifier(context)));
                    } catch (Exception e) {
                        // fall back to the raw identifier when encoding fails
                        deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceIdentifier(context));
                    }
                }
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSystemUtils.getVersionCode(context, context.getPackageName()));
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSystemUtils.getVersionName(context, context.getPackageName()));
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelHelper.getChannel(context));
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getAppInfoProvider().getAccessToken());
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                // Four fixed -1 values go under separate keys, in the same order as in the cached
                // path.
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // productId is held in a local because it is both stored in the object and
                // embedded in the hashed string below.
                String productId = AppConfig3.PRODUCT_ID;
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), productId);
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getTimeZoneName());
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getTimeZoneId());
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.getScreenResolution(context));
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAppId());
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.getNetworkType(context));
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.getOverrideDeviceId(context));
                // If the bean is null, neither the OAID key nor the CDID key is added. The OAID is
                // read through getOaidValue, which applies the user setting and the debug
                // override; the CDID comes straight from the bean.
                MdidInfoBean mdidInfo = ComponentManager.Companion.getInstance().getDeviceIdProvider().getMdidInfo();
                {
                    if (mdidInfo != null) {
                        if (mdidInfo.getOaid() != null) {
                            deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaidValue(context));
                        }
                        if (mdidInfo.getCdid() != null) {
                            deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdidInfo.getCdid());
                        }
                    }

                    // Resources come from AppHelper2.getApplication, not from the context that was
                    // passed in.
                    deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayInfoHelper.getInstance().getDisplayInfo(AppHelper2.getApplication().getResources()));

                    // The time is read once, so the stored timestamp and the one inside the hashed
                    // string are always equal.
                    long currentTimeMillis = System.currentTimeMillis();
                    deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTimeMillis);
                    // signature over product id, device id and timestamp
                    StringBuilder sb = new StringBuilder();
                    // The hash input is a constant, productId and a constant, then the identifier
                    // if requested, then a constant, the timestamp and two more constants.
                    // Changing any piece or its order changes the hash.
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + productId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (isNeedMacAddress) {
                        sb.append(getDeviceIdentifier(context));
                    }
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The MD5 result is lower-cased, so the stored value does not depend on the
                    // case the helper returns.
                    String sign = HashUtils.md5(sb.toString()).toLowerCase();
                    deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);
                }
            } catch (JSONException e) {
                // Only JSONException is caught here; a runtime exception from a provider call
                // reaches the caller.
                e.printStackTrace();
            }

        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime);
        return deviceJson;
    }

    /**
     * Returns null for null input, and returns the message unchanged if it already contains a
     * marker string. Otherwise it appends a constant and the current time in milliseconds.
     */
    public static String appendTimestamp(String message) {
        return (message == null || message.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) ? message : message + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    /**
     * Nests inner under a key, next to a constant 0 and a flag that is 0 when encrypted and 1
     * otherwise. If a put throws, inner itself is returned unwrapped, so callers may get either
     * shape.
     */
    public static JSONObject buildWrapper(JSONObject inner, boolean encrypted) {
        JSONObject mainJson = new JSONObject();
        JSONObject payloadJson = inner;
        try {
            mainJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            mainJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encrypted ? 0 : 1);
            mainJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payloadJson);
            return mainJson;
        } catch (Exception e) {
            e.printStackTrace();
            return payloadJson;
        }
    }

    /**
     * Same layout as buildSignString, with the id part taken from getSourceTag.
     */
    public static String buildSignedParam(int type, String content, boolean productRelease) {
        return buildSignString(type, content, getSourceTag(productRelease), productRelease);
    }

    /**
     * Same layout, with the id part from getEmptyId, which returns one constant whatever the flag.
     */
    public static String buildSignedParamWithSecret(int type, String content, boolean productRelease) {
        return buildSignString(type, content, getEmptyId(productRelease), productRelease);
    }

    /**
     * True when getPrimaryId for the current debug mode equals a constant. isDefaultState and
     * isDefaultStateFlag use the same form of comparison.
     */
    public static boolean isOaidNotSet() {
        return getPrimaryId(DebugFlags.isDebugMode()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Note the order: nonce is appended before timestamp. Release true gives 0 and false gives 1,
     * followed by a literal "0" and the current time. Example: id "A", nonce "5", timestamp "x",
     * release true gives "A5x", a constant, "0", a constant, "0", a constant, then the current
     * millis.
     */
    public static String buildRawSign(String idSource, String timestamp, String nonce, boolean productRelease) {
        return idSource + nonce + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}) + (productRelease ? 0 : 1) + StringDecoder.decode(new byte[]{}, new byte[]{}) + "0" + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    /**
     * Always asks for the encoded identifier, because isNeedMacAddress is fixed to true.
     */
    public static JSONObject buildDeviceInfoBasic(Context context, boolean includeLocation) {
        return buildDeviceInfo(context, includeLocation, true);
    }

    /**
     * Returns "" when the user setting is off, so callers still put the key but with an empty
     * value. In debug mode, a non-empty MediaStoreProperties value under a constant key takes the
     * place of DeviceInfo2.getChannel.
     */
    public static String getDeviceIdentifier(Context context) {
        if (!UserPrefs.getInstance().isSettingEnabled()) {
            return "";
        }
        if (DebugFlags.isDebugMode()) {
            String debugUpdateUrl = MediaStoreProperties.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            return !TextUtils.isEmpty(debugUpdateUrl) ? debugUpdateUrl : DeviceInfo2.getChannel(context);
        }
        return DeviceInfo2.getChannel(context);
    }

    /**
     * Same wrapping as buildWrapper, applied to JsonWrapper. On failure the unwrapped inner is
     * returned.
     */
    public static JsonWrapper buildJsonWrapper(JsonWrapper inner, boolean encrypted) {
        JsonWrapper wrapper = new JsonWrapper();
        JsonWrapper payload = inner;
        try {
            wrapper.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            wrapper.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encrypted ? 0 : 1);
            wrapper.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
            return wrapper;
        } catch (Exception e) {
            e.printStackTrace();
            return payload;
        }
    }

    /**
     * When the flag is true, returns the CachedStringStore value, or a constant if that value is
     * empty; when it is false, returns DEFAULT_HOST. getValue must not return null, since isEmpty
     * is called on it.
     */
    public static String getPrimaryId(boolean productRelease) {
        if (productRelease) {
            String oaid = CachedStringStore.getInstance().getValue();
            return !oaid.isEmpty() ? oaid : StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return AppConfig3.DEFAULT_HOST;
    }

    public static boolean isDefaultState() {
        return getPrimaryId(DebugFlags.isDebugMode()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String buildSignedWithSuffix(String tail, String ts, boolean productRelease) {
        // tail is passed as buildRawSign's timestamp and ts as its nonce, so the result starts
        // with the id, then ts, then tail.
        return buildRawSign(getPrimaryId(productRelease), tail, ts, productRelease);
    }

    public static String buildSignedParamWithType(int type, String content, boolean productRelease) {
        return buildSignString(type, content, getPrimaryId(productRelease), productRelease);
    }

    /**
     * Order: oaid, content, two constants, type, a constant, 0 for release or 1 otherwise, a
     * constant, "0", a constant, then the current millis. Example: type 3, content "c", release
     * false gives oaid, "c", k, k, "3", k, "1", k, "0", k, millis. Because the time is read here,
     * two calls in different milliseconds give different strings.
     */
    public static String buildSignString(int type, String content, String oaid, boolean productRelease) {
        return oaid + content + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + (productRelease ? 0 : 1) + StringDecoder.decode(new byte[]{}, new byte[]{}) + "0" + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    /**
     * synchronized on the class, so concurrent callers cannot interleave removes and puts on
     * cachedJson.
     */
    public static synchronized JSONObject buildDeviceInfoCached(Context context, boolean needLbs, boolean isNeedMacAddress) {
        long startTime = SystemClock.elapsedRealtime();
        if (context != null) {
            try {
                // static fields are filled only once, the rest is refreshed on every call
                if (cachedJson == null) {
                    // Only fields that do not change during a run are put here. The access token
                    // and the app id are added further down, and only while they are empty.
                    cachedJson = new JSONObject();
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getSdkVersionCode());
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSystemUtils.getVersionCode(context, context.getPackageName()));
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSystemUtils.getVersionName(context, context.getPackageName()));
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelHelper.getChannel(context));
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig3.PRODUCT_ID);
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getTimeZoneName());
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getTimeZoneId());
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.getScreenResolution(context));
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                }
                // Each per-call key is removed before the optional put, so a value left by a call
                // with different flags does not survive. For example, needLbs false after a call
                // with true leaves no raw identifier.
                cachedJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (needLbs && isNeedMacAddress) {
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceIdentifier(context));
                }
                cachedJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (isNeedMacAddress) {
                    String originalRawId = getDeviceIdentifier(context);
                    // Encoding runs only while cachedDeviceId is empty and the raw id is not. A
                    // later change of the raw id is not re-encoded until clearCachedId runs.
                    if (TextUtils.isEmpty(cachedDeviceId) && !TextUtils.isEmpty(originalRawId)) {
                        cachedDeviceId = ComponentManager.Companion.getInstance().getDeviceIdProvider().encodeDeviceId(originalRawId);
                    }
                    try {
                        cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedDeviceId);
                    } catch (Exception e) {
                        cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), originalRawId);
                    }
                }
                // optString with a "" default treats a missing key as empty, so the token and the
                // app id are fetched only until they hold a non-empty value, and then they
                // persist.
                if (TextUtils.isEmpty(cachedJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getAppInfoProvider().getAccessToken());
                }
                if (TextUtils.isEmpty(cachedJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAppId());
                }
                // Network type and the override id are removed and refreshed on every call.
                cachedJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.getNetworkType(context));
                cachedJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.getOverrideDeviceId(context));
                MdidInfoBean mdidInfo = ComponentManager.Companion.getInstance().getDeviceIdProvider().getMdidInfo();

                // The OAID and CDID keys are never removed first, so once added they remain in the
                // cached object even when a later bean lacks them.
                if (mdidInfo != null) {
                    if (mdidInfo.getOaid() != null) {
                        cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaidValue(context));
                    }
                    if (mdidInfo.getCdid() != null) {
                        cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdidInfo.getCdid());
                    }
                }
                cachedJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayInfoHelper.getInstance().getDisplayInfo(AppHelper2.getApplication().getResources()));

                // The timestamp is replaced on every call, and the hash below uses that same
                // value.
                long currentTimeMillis = System.currentTimeMillis();
                cachedJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTimeMillis);
                // Built like the hash input in buildDeviceInfo, but with a single constant after
                // the timestamp.
                StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppConfig3.PRODUCT_ID + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (isNeedMacAddress) {
                    sb.append(getDeviceIdentifier(context));
                }
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                String sign = HashUtils.md5(sb.toString()).toLowerCase();
                cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The end time is taken before the copy is made, so copying is not counted.
        long endTime = SystemClock.elapsedRealtime();
        JSONObject jsonObject;
        try {
            // hand out a copy so callers cannot change the cached object
            jsonObject = new JSONObject(cachedJson.toString());
        } catch (JSONException e) {
            // On this path the shared object itself is returned, so a caller's changes would reach
            // the cache.
            return cachedJson;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + (endTime - startTime);
        return jsonObject;
    }

    public static String prefixWithId(String body, boolean b) {
        // Prefixes body with getPrimaryId for the given flag.
        return getPrimaryId(b) + body;
    }

    /**
     * Like getPrimaryId, except that a stored value equal to one constant is first swapped for
     * another. An empty result, or a false flag, falls back to DEFAULT_HOST.
     */
    public static String getOaidOrDefault(boolean productRelease) {
        String defaultId;
        if (productRelease) {
            defaultId = CachedStringStore.getInstance().getValue();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(defaultId)) {
                defaultId = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (!defaultId.isEmpty()) {
                return defaultId;
            }
        }
        defaultId = AppConfig3.DEFAULT_HOST;
        return defaultId;
    }

    public static String getStoredValue() {
        // The default is null, so this returns null when nothing is stored under the key.
        String value = MediaStoreProperties.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        return value;
    }

    public static boolean isDefaultStateFlag() {
        return getPrimaryId(DebugFlags.isDebugMode()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void setUseJsonCache(boolean b) {
        useJsonCache = b;
    }

    public static int getSdkVersionCode() {
        // Outside debug mode this returns AppConfig3.SDK_VERSION_CODE; in debug mode it returns an
        // int from UserPrefs.
        if (!DebugFlags.isDebugMode()) {
            return AppConfig3.SDK_VERSION_CODE;
        }
        int highStridePref = UserPrefs.getInstance().getConfigInt();
        return highStridePref;
    }

    public static JSONObject buildDeviceInfoMinimal(Context context) {
        // The raw identifier is never added (needLbs false), while the encoded identifier still
        // is.
        JSONObject info = buildDeviceInfoBasic(context, false);
        return info;
    }

    public static String getEmptyId(boolean b) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Mirrors getDeviceIdentifier, with the same setting check and debug override. The bean is
     * dereferenced without a null check, so callers here check the bean and its OAID first.
     */
    public static String getOaidValue(Context context) {
        if (UserPrefs.getInstance().isSettingEnabled()) {
            if (DebugFlags.isDebugMode()) {
                String debugUpdateUrl = MediaStoreProperties.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                return !TextUtils.isEmpty(debugUpdateUrl) ? debugUpdateUrl : ComponentManager.Companion.getInstance().getDeviceIdProvider().getMdidInfo().getOaid();
            }
            return ComponentManager.Companion.getInstance().getDeviceIdProvider().getMdidInfo().getOaid();
        }
        return "";
    }

    public static JSONObject buildEncryptedDeviceInfo(Context context) {
        JSONObject deviceJson = buildDeviceInfoMinimal(context);
        try {
            // When the object has a certain key, a value read from it is encrypted with AESUtils
            // and stored, and then a key is removed. Any exception leaves the object as it stood
            // at that point.
            if (deviceJson.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AESUtils.encrypt(deviceJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")));
                deviceJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception ignored) {
        }
        return deviceJson;
    }

    public static String getAppId() {
        String appId = ComponentManager.Companion.getInstance().getAppInfoProvider().getAppId();
        return appId;
    }

    public static String buildSignFormatted(int code, String value) {
        // The id is picked by the current debug mode, not by a caller flag. The layout is like
        // buildSignString but with no release digit or "0".
        return getPrimaryId(DebugFlags.isDebugMode()) + value + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    public static void clearCachedId() {
        // Set to "" rather than null. TextUtils.isEmpty treats both alike in the cached build.
        cachedDeviceId = "";
    }

    public static JSONObject buildDeviceInfoWithCache(Context context) {
        // Goes through buildDeviceInfo, so the cache is used only when useJsonCache is set.
        JSONObject response = buildWrappedDeviceInfo(context, true);
        return response;
    }

    public static String getSourceTag(boolean b) {
        // When the flag is true and the stored value is non-empty, the result depends on which of
        // three substrings the value contains, checked in order and first match wins. Otherwise it
        // returns DEFAULT_SOURCE_HOST.
        String separator;
        if (b) {
            String advId = CachedStringStore.getInstance().getValue();
            if (!advId.isEmpty()) {
                if (advId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    separator = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (advId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    separator = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (advId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    separator = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    separator = AppConfig3.DEFAULT_SOURCE_HOST;
                }
                return separator;
            }
        }
        separator = AppConfig3.DEFAULT_SOURCE_HOST;
        return separator;
    }

    public static JSONObject buildWrappedDeviceInfo(Context context, boolean b) {
        // Nests the device info under one key, with needLbs false. On JSONException an empty
        // wrapper is returned.
        JSONObject wrapper = new JSONObject();
        try {
            wrapper.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceInfo(context, false, b));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wrapper;
    }

}
