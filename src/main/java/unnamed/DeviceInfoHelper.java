/*
 * Gathers device and app attributes from the AppConfig module, DeviceInfo, Build and the logged-in
 * UserInfo into JSON objects, and hands out single strings chosen by the provider's mode. Every
 * public method fetches AppConfig afresh through ModuleManager, directly or through
 * getDeviceProvider, so results follow whatever module is registered at call time and the class
 * keeps no state of its own. buildDeviceInfo fills the device object, attachDeviceInfo nests that
 * object into a caller's JSON and passes the result through wrapInData, and getNestedObject reads
 * one key back out. Each method times itself with System.currentTimeMillis and prints the elapsed
 * time only when it exceeds a fixed long constant.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 设备信息
 */
public class DeviceInfoHelper {
    /**
     * Constant zero; CODE_DEFAULT below is a deprecated alias holding the same value, so a
     * comparison against either gives the same result.
     */
    public static final int CODE_NONE = 0;
    @Deprecated
    public static final int CODE_DEFAULT = CODE_NONE;

    /**
     * Picks its return by getMode(): modes 0, 2 and 3 each have a branch, and any other value
     * falls through to the last one. getMode() is called once per test, so up to three times in
     * one call.
     */
    public static String getDeviceSerial() {
        // Start time for the elapsed-time print; every exit path below subtracts it before
        // returning.
        final long monitorStartTs = System.currentTimeMillis();
        AppConfig sdkDeviceInfoProvider = getDeviceProvider();
        if (sdkDeviceInfoProvider.getMode() == 0) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long monitorCost0 = System.currentTimeMillis() - monitorStartTs;
            // The print fires only when the elapsed milliseconds exceed this long constant; the
            // check never changes the value returned.
            if (monitorCost0 > 1716189928187L) {
                System.out.println(monitorCost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (sdkDeviceInfoProvider.getMode() == 2) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long monitorCost1 = System.currentTimeMillis() - monitorStartTs;
            if (monitorCost1 > 1716189928187L) {
                System.out.println(monitorCost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (sdkDeviceInfoProvider.getMode() == 3) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long monitorCost2 = System.currentTimeMillis() - monitorStartTs;
            if (monitorCost2 > 1716189928187L) {
                System.out.println(monitorCost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // Reached for mode 1 and for any value other than 0, 2 or 3, negatives included.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long monitorCost3 = System.currentTimeMillis() - monitorStartTs;
        if (monitorCost3 > 1716189928187L) {
            System.out.println(monitorCost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns a new JSONObject; a null context skips all filling, so an empty object comes back
     * after the timing check. Only the unique-id, IMEI and MAC steps have their own try blocks; an
     * exception anywhere else ends filling, and the keys put so far are kept in the returned
     * object.
     */
    public static JSONObject buildDeviceInfo(Context context) {
        final long monitorStartTs = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        // This module is not null-checked, unlike userManager; with a non-null context, a null
        // AppConfig makes isDebugMode throw inside the outer try, the last catch takes it, and an
        // empty object is returned.
        AppConfig sdkDeviceInfoProvider = ModuleManager.getModule(AppConfig.class);
        UserService userManager = ModuleManager.getModule(UserService.class);
        // The empty string written as the carrier value when no carrier code is present.
        String str = "";
        if (context != null) {
            try {
                String uniqueId;
                // In debug mode the id is a fixed decoded string, so neither the cached id nor
                // DeviceInfo is read.
                if (sdkDeviceInfoProvider.isDebugMode()) {
                    uniqueId = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    // The cached id wins; DeviceInfo.getUniqueId is consulted only when the cache
                    // is null or empty, both of which TextUtils.isEmpty catches.
                    uniqueId = sdkDeviceInfoProvider.getCachedId();
                    if (TextUtils.isEmpty(uniqueId)) {
                        uniqueId = DeviceInfo.getUniqueId(context);
                    }
                }
                try {
                    // The same id goes under two keys, once through StringCipher.encrypt and once
                    // through Convert.encode; an empty id writes "" to both without calling
                    // either. If encrypt throws, neither key is written, because the catch skips
                    // both puts.
                    String afterEncryText = !TextUtils.isEmpty(uniqueId) ? StringCipher.encrypt(uniqueId) : "";
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), afterEncryText);
                    String uaidOrig = !TextUtils.isEmpty(uniqueId) ? Convert.encode(uniqueId) : "";
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uaidOrig);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Kept in its own try so a failing IMEI read or encryption drops only this key and
                // filling goes on.
                try {
                    String imei = DeviceInfo.getImei(context);
                    String afterEncryText1 = !TextUtils.isEmpty(imei) ? StringCipher.encrypt(imei) : "";
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), afterEncryText1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // From here to the channel key a single exception skips every remaining key, since
                // only the outer catches surround these puts.
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkDeviceInfoProvider.isTablet());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkDeviceInfoProvider.getOsName());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkDeviceInfoProvider.getAppKey());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkDeviceInfoProvider.getProductName());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkDeviceInfoProvider.getSDKVersionCode());
                // The version name is looked up for the calling app's own package name.
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionName(context, context.getPackageName()));
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkDeviceInfoProvider.getLocationInfo());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkDeviceInfoProvider.getNetworkInfo());
                try {
                    String macAddress = sdkDeviceInfoProvider.getMacAddress();
                    // This key is added only for a non-empty MAC address, whereas the unique-id
                    // and IMEI keys are written as "" when empty; an encryption failure drops only
                    // this key.
                    if (!TextUtils.isEmpty(macAddress)) {
                        String afterEncryText2 = StringCipher.encrypt(macAddress);
                        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), afterEncryText2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String carrier = sdkDeviceInfoProvider.getCarrierCode();
                // The carrier code is URL-encoded with a decoded charset name; an
                // UnsupportedEncodingException goes to the outer catch and skips brand,
                // manufacturer, model, release, package, user and channel.
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(carrier) ? str : URLEncoder.encode(carrier, StringDecoder.decode(new byte[]{}, new byte[]{})));
                // These Build values are static platform fields, so they need no Context and
                // cannot be empty-checked failures here.
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                // getUserIdentity() is called twice, once for the test and once for the value; the
                // key exists only when it is non-empty.
                if (!TextUtils.isEmpty(sdkDeviceInfoProvider.getUserIdentity())) {
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkDeviceInfoProvider.getUserIdentity());
                }
                // The user id is added only when a UserService module is registered and it
                // currently returns a UserInfo; either missing leaves the key out without error.
                if (userManager != null) {
                    UserInfo loginOrSignInForThirdPart = userManager.getUserInfo();
                    if (loginOrSignInForThirdPart != null) {
                        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loginOrSignInForThirdPart.getUserId());
                    }
                }
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkDeviceInfoProvider.getChannel());
            } catch (JSONException e2) {
                e2.printStackTrace();
            } catch (UnsupportedEncodingException e3) {
                e3.printStackTrace();
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        }
        long monitorCost = System.currentTimeMillis() - monitorStartTs;
        if (monitorCost > 1716189928187L) {
            System.out.println(monitorCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    /**
     * Mutates the caller's object by putting the built device info under a decoded key, then
     * returns a new wrapper from wrapInData that holds that same object. A null jSONObject throws
     * NullPointerException, which the JSONException catch does not take.
     */
    public static JSONObject attachDeviceInfo(JSONObject jSONObject, Context context) {
        final long monitorStartTs = System.currentTimeMillis();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceInfo(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even when the put failed, so the caller's object is wrapped with or without the
        // device key.
        JSONObject wrapInData = wrapInData(jSONObject);
        long monitorCost = System.currentTimeMillis() - monitorStartTs;
        if (monitorCost > 1716189928187L) {
            System.out.println(monitorCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapInData;
    }

    /**
     * Same mode dispatch as getDeviceSerial, each branch returning its own decode call; it reads
     * neither the cached id nor DeviceInfo, unlike getStoredDeviceId.
     */
    public static String getDeviceUuid() {
        final long monitorStartTs = System.currentTimeMillis();
        AppConfig sdkDeviceInfoProvider = getDeviceProvider();
        if (sdkDeviceInfoProvider.getMode() == 0) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long monitorCost0 = System.currentTimeMillis() - monitorStartTs;
            if (monitorCost0 > 1716189928187L) {
                System.out.println(monitorCost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (sdkDeviceInfoProvider.getMode() == 2) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long monitorCost1 = System.currentTimeMillis() - monitorStartTs;
            if (monitorCost1 > 1716189928187L) {
                System.out.println(monitorCost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (sdkDeviceInfoProvider.getMode() == 3) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long monitorCost2 = System.currentTimeMillis() - monitorStartTs;
            if (monitorCost2 > 1716189928187L) {
                System.out.println(monitorCost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long monitorCost3 = System.currentTimeMillis() - monitorStartTs;
        if (monitorCost3 > 1716189928187L) {
            System.out.println(monitorCost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Mode-based dispatch like the other getters; it does not call AppConfig.getChannel, which is
     * what buildDeviceInfo writes as the channel.
     */
    public static String getChannelName() {
        final long monitorStartTs = System.currentTimeMillis();
        AppConfig sdkDeviceInfoProvider = getDeviceProvider();
        if (sdkDeviceInfoProvider.getMode() == 0) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long monitorCost0 = System.currentTimeMillis() - monitorStartTs;
            if (monitorCost0 > 1716189928187L) {
                System.out.println(monitorCost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (sdkDeviceInfoProvider.getMode() == 2) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long monitorCost1 = System.currentTimeMillis() - monitorStartTs;
            if (monitorCost1 > 1716189928187L) {
                System.out.println(monitorCost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (sdkDeviceInfoProvider.getMode() == 3) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long monitorCost2 = System.currentTimeMillis() - monitorStartTs;
            if (monitorCost2 > 1716189928187L) {
                System.out.println(monitorCost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long monitorCost3 = System.currentTimeMillis() - monitorStartTs;
        if (monitorCost3 > 1716189928187L) {
            System.out.println(monitorCost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the decoded string of the branch matching getMode(), with modes other than 0, 2 and
     * 3 sharing the last branch.
     */
    public static String getSdkToken() {
        final long monitorStartTs = System.currentTimeMillis();
        AppConfig sdkDeviceInfoProvider = getDeviceProvider();
        if (sdkDeviceInfoProvider.getMode() == 0) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long monitorCost0 = System.currentTimeMillis() - monitorStartTs;
            if (monitorCost0 > 1716189928187L) {
                System.out.println(monitorCost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (sdkDeviceInfoProvider.getMode() == 2) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long monitorCost1 = System.currentTimeMillis() - monitorStartTs;
            if (monitorCost1 > 1716189928187L) {
                System.out.println(monitorCost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (sdkDeviceInfoProvider.getMode() == 3) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long monitorCost2 = System.currentTimeMillis() - monitorStartTs;
            if (monitorCost2 > 1716189928187L) {
                System.out.println(monitorCost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long monitorCost3 = System.currentTimeMillis() - monitorStartTs;
        if (monitorCost3 > 1716189928187L) {
            System.out.println(monitorCost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Concatenates ds, tId and taskId (a null argument appends "null" through StringBuilder), then
     * a suffix chosen by a search, a decoded separator and the current millisecond count. Two
     * calls with equal inputs in the same millisecond yield the same key.
     */
    public static String buildUniqueKey(String ds, String tId, String taskId) {
        final long monitorStartTs = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(ds);
        sb.append(tId);
        sb.append(taskId);
        // indexOf searches the whole builder, including the three arguments just appended, so
        // which suffix is chosen depends on the caller's strings.
        if (sb.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String redEnvelopeUniqueKey = sb.
                append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(System.currentTimeMillis()).toString();
        long monitorCost = System.currentTimeMillis() - monitorStartTs;
        if (monitorCost > 1716189928187L) {
            System.out.println(monitorCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return redEnvelopeUniqueKey;
    }

    /**
     * Mode-based dispatch; it is separate from AppConfig.getAppKey, whose value buildDeviceInfo
     * puts into the device object.
     */
    public static String getAppKey() {
        final long monitorStartTs = System.currentTimeMillis();
        AppConfig sdkDeviceInfoProvider = getDeviceProvider();
        if (sdkDeviceInfoProvider.getMode() == 0) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long monitorCost0 = System.currentTimeMillis() - monitorStartTs;
            if (monitorCost0 > 1716189928187L) {
                System.out.println(monitorCost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (sdkDeviceInfoProvider.getMode() == 2) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long monitorCost1 = System.currentTimeMillis() - monitorStartTs;
            if (monitorCost1 > 1716189928187L) {
                System.out.println(monitorCost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (sdkDeviceInfoProvider.getMode() == 3) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long monitorCost2 = System.currentTimeMillis() - monitorStartTs;
            if (monitorCost2 > 1716189928187L) {
                System.out.println(monitorCost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long monitorCost3 = System.currentTimeMillis() - monitorStartTs;
        if (monitorCost3 > 1716189928187L) {
            System.out.println(monitorCost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Looks AppConfig up on every call with no caching here; the public getters dereference the
     * result without a null check, so an unregistered module surfaces as a NullPointerException
     * from getMode().
     */
    private static AppConfig getDeviceProvider() {
        final long monitorStartTs = System.currentTimeMillis();
        AppConfig res = ModuleManager.getModule(AppConfig.class);
        long monitorCost = System.currentTimeMillis() - monitorStartTs;
        if (monitorCost > 1716189928187L) {
            System.out.println(monitorCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Places data under one decoded key in a new object; if put throws, the original data is
     * returned unchanged. A null data is not an error, because org.json's put with a null value
     * removes the key, so an empty wrapper comes back.
     */
    public static JSONObject wrapInData(JSONObject data) {
        final long monitorStartTs = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            // Reassigning data lets the single return serve both the wrapped and the failed case.
            data = jSONObject;
        } catch (Exception e) {
        }
        long monitorCost = System.currentTimeMillis() - monitorStartTs;
        if (monitorCost > 1716189928187L) {
            System.out.println(monitorCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    /**
     * Returns the decoded string for mode 0, 2 or 3, or the fallback branch's string for any other
     * mode.
     */
    public static String getPseudoId() {
        final long monitorStartTs = System.currentTimeMillis();
        AppConfig sdkDeviceInfoProvider = getDeviceProvider();
        if (sdkDeviceInfoProvider.getMode() == 0) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long monitorCost0 = System.currentTimeMillis() - monitorStartTs;
            if (monitorCost0 > 1716189928187L) {
                System.out.println(monitorCost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (sdkDeviceInfoProvider.getMode() == 2) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long monitorCost1 = System.currentTimeMillis() - monitorStartTs;
            if (monitorCost1 > 1716189928187L) {
                System.out.println(monitorCost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (sdkDeviceInfoProvider.getMode() == 3) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long monitorCost2 = System.currentTimeMillis() - monitorStartTs;
            if (monitorCost2 > 1716189928187L) {
                System.out.println(monitorCost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long monitorCost3 = System.currentTimeMillis() - monitorStartTs;
        if (monitorCost3 > 1716189928187L) {
            System.out.println(monitorCost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Unlike wrapInData, always returns the new object, which is left empty if the put fails.
     */
    public static JSONObject wrapArray(JSONArray array) {
        final long monitorStartTs = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), array);
        } catch (Exception e) {
        }
        long monitorCost = System.currentTimeMillis() - monitorStartTs;
        if (monitorCost > 1716189928187L) {
            System.out.println(monitorCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    /**
     * Same cached-then-DeviceInfo lookup as the non-debug branch of buildDeviceInfo, but without
     * the debug override and without encryption; a null AppConfig throws here since nothing
     * catches it.
     */
    public static String getStoredDeviceId(Context context) {
        final long monitorStartTs = System.currentTimeMillis();
        String deviceUUid = ModuleManager.getModule(AppConfig.class).getCachedId();
        // Null and empty cached ids both fall back to DeviceInfo, so the context is used only in
        // that case.
        if (TextUtils.isEmpty(deviceUUid)) {
            deviceUUid = DeviceInfo.getUniqueId(context);
        }
        long monitorCost = System.currentTimeMillis() - monitorStartTs;
        if (monitorCost > 1716189928187L) {
            System.out.println(monitorCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceUUid;
    }

    /**
     * Mode-based dispatch; it calls neither AppConfig.getCarrierCode nor URL-encoding, unlike the
     * carrier step in buildDeviceInfo.
     */
    public static String getCarrierCode() {
        final long monitorStartTs = System.currentTimeMillis();
        AppConfig sdkDeviceInfoProvider = getDeviceProvider();
        if (sdkDeviceInfoProvider.getMode() == 0) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long monitorCost0 = System.currentTimeMillis() - monitorStartTs;
            if (monitorCost0 > 1716189928187L) {
                System.out.println(monitorCost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (sdkDeviceInfoProvider.getMode() == 2) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long monitorCost1 = System.currentTimeMillis() - monitorStartTs;
            if (monitorCost1 > 1716189928187L) {
                System.out.println(monitorCost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (sdkDeviceInfoProvider.getMode() == 3) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long monitorCost2 = System.currentTimeMillis() - monitorStartTs;
            if (monitorCost2 > 1716189928187L) {
                System.out.println(monitorCost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long monitorCost3 = System.currentTimeMillis() - monitorStartTs;
        if (monitorCost3 > 1716189928187L) {
            System.out.println(monitorCost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null for a null object, and org.json's optJSONObject also gives null when the key is
     * missing or its value is not a JSONObject, so callers must handle null in all three cases.
     */
    @Nullable
    public static JSONObject getNestedObject(JSONObject jSONObject) {
        final long monitorStartTs = System.currentTimeMillis();
        JSONObject optJSONObject = jSONObject == null ? null : jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long monitorCost = System.currentTimeMillis() - monitorStartTs;
        if (monitorCost > 1716189928187L) {
            System.out.println(monitorCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return optJSONObject;
    }
}
