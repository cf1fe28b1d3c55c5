/*
 * Adapts the host app's SDK state to the AppConfig interface: each query is answered fresh by
 * delegating to static helpers such as AppSdk, DeviceInfoUtils, PositionCache, EventReporter5 and
 * ConsentManager. The Android context used by the device getters comes from the ApplicationHolder
 * base class, which setApplication fills, so those getters depend on that call having been made
 * first. Most methods wrap their delegate call in a wall-clock timer that prints the elapsed
 * milliseconds only above a fixed threshold, and the result is returned unchanged either way. A
 * few answers are derived from others: isDisabled negates isAvailable and isUploadDeferred negates
 * isConsentGranted.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.util.List;

import org.json.JSONObject;

/**
 * Keeps no fields of its own, so every getter re-reads AppSdk, the position cache or the device on
 * each call, and changes there show up on the next call without any refresh step.
 */
public class SdkHostImpl extends ApplicationHolder implements AppConfig {
    @Override
    public boolean isDebug() {
        // The start/elapsed pattern repeated throughout the class times only the delegate call;
        // the print runs only when elapsed exceeds the constant, and nothing about timing affects
        // what is returned.
        long start = System.currentTimeMillis();
        boolean result = AppSdk.isDebugMode();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getChannelId() {
        long start = System.currentTimeMillis();
        String result = AppSdk.resolveAppId();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getRegion() {
        long start = System.currentTimeMillis();
        String result = DeviceInfoUtils.getCountryOrLocale(getApplicationContext());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getSDKVersionCode() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The version code is the compiled-in 30042 and does not depend on any runtime SDK state;
        // the timer here brackets no work at all.
        return 30042;
    }

    @Override
    public String getCountry() {
        long start = System.currentTimeMillis();
        String result = DeviceInfoUtils.getCountryCode(getApplicationContext());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isCoreMissing() {
        long start = System.currentTimeMillis();
        // True exactly when AppSdk has no config. Several getters below (getRetryCount,
        // getModuleClass, getPriority, isSupported, isTestMode, getAppName) dereference
        // getConfig() with no null check, so a caller can test this first to avoid a
        // NullPointerException.
        boolean result = AppSdk.getConfig() == null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAppKey() {
        long start = System.currentTimeMillis();
        String result = AppSdk.getAppKey();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getProcessName() {
        long start = System.currentTimeMillis();
        String result = AppSdk.getCurrentProcessName();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void reportEvent(String str, JSONObject json) {
        long start = System.currentTimeMillis();
        EventReporter5.reportEvent(str, json);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getLocale() {
        long start = System.currentTimeMillis();
        String result = DeviceInfo.getLanguage(getApplicationContext());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getRetryCount() {
        long start = System.currentTimeMillis();
        // Precondition: AppSdk's config must already be loaded, since this reads it without the
        // null guard used by getCoreVersion and isAvailable.
        int result = AppSdk.getConfig().getRetryCount();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getExtraInfo() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns the empty string, never null, so callers can use the result without a
        // null check.
        return "";
    }

    @Override
    public void setApplication(Application application) {
        long start = System.currentTimeMillis();
        // Stores the application in ApplicationHolder; getRegion, getCountry, getLocale and the
        // device getters further down all read getApplicationContext, which depends on this having
        // run.
        super.setApplication(application);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getCoreVersion() {
        long start = System.currentTimeMillis();
        // Null-guarded, so with no config this returns null instead of throwing; when a config
        // exists it reports that config's app id for the version.
        String result = AppSdk.getConfig() != null ? AppSdk.getConfig().getAppIdForVersion() : null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isInitialized() {
        long start = System.currentTimeMillis();
        boolean result = AppSdk.isInitialized();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public List<String> getConfigList() {
        long start = System.currentTimeMillis();
        // The cached source configs may be absent; in that case the method returns null rather
        // than an empty list.
        AdConfig7 sourceConfigs = PositionCache.getSourceConfigs();
        String json = null;
        List<String> list = null;
        if (sourceConfigs == null) {
            // Both logging branches pass null as the first argument to Logger.debugChunked; only
            // the message differs.
            Logger.debugChunked(json, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Returns the very list object referenced by the cached config, so a caller that
            // modifies it changes the cached state.
            list = sourceConfigs.configList;
            Logger.debugChunked(json, StringDecoder.decode(new byte[]{}, new byte[]{}) + joinItems(list));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public void initialize(Context context, String str) {
        long start = System.currentTimeMillis();
        AdRouter.handleAdResponse(context, str);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isConsentGranted() {
        long start = System.currentTimeMillis();
        // Consent is read from the ConsentManager singleton on every call; isUploadDeferred below
        // is its negation.
        boolean result = ConsentManager.getInstance().isPrivacyAgreed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getVersionCode() {
        long start = System.currentTimeMillis();
        Context context = AppSdk.getAppContext();
        // In debug builds a positive override value takes precedence over the installed version code
        if (isDebug()) {
            // Example: an override of "125" returns 125, while "0" or "-3" fails the positive test
            // and falls through to the installed version code. A non-numeric override makes
            // Integer.parseInt throw NumberFormatException out of this method instead of falling
            // back.
            String override = ReflectionBridge.getDebugVersionCode();
            if (override != null && Integer.parseInt(override) > 0) {
                int parseInt = Integer.parseInt(override);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716189927697L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return parseInt;
            }
        }
        // The fallback looks up this app's own package through AppUtils2, using AppSdk's context
        // rather than the ApplicationHolder context used elsewhere in the class.
        int versionCode = AppUtils2.getVersionCode(context, context.getPackageName());
        long elapsed2 = System.currentTimeMillis() - start;
        if (elapsed2 > 1716189927697L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    @Override
    public boolean isAvailable() {
        long start = System.currentTimeMillis();
        // The short-circuit makes this false, not a NullPointerException, when no config is
        // loaded, so isDisabled reports true in that state.
        boolean result = AppSdk.getConfig() != null && AppSdk.getConfig().isAvailable();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getDeviceId() {
        long start = System.currentTimeMillis();
        // The device id is looked up with AppSdk's context rather than the ApplicationHolder
        // context.
        String result = AppSdk.getDeviceId(AppSdk.getAppContext());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Class<? extends AdLoader3> getModuleClass() {
        long start = System.currentTimeMillis();
        // Requires a loaded config; the returned class object comes straight from it.
        Class<? extends AdLoader3> result = AppSdk.getConfig().getModuleClass();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getPriority() {
        long start = System.currentTimeMillis();
        // Requires a loaded config, like getRetryCount.
        int result = AppSdk.getConfig().getPriority();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAccountToken() {
        long start = System.currentTimeMillis();
        // The token comes from AppSdk.getDeviceToken, but it is returned only once a config
        // exists; before that the result is null.
        String result = AppSdk.getConfig() != null ? AppSdk.getDeviceToken() : null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isSupported() {
        long start = System.currentTimeMillis();
        // Requires a loaded config; no fallback value is provided.
        boolean result = AppSdk.getConfig().isSupported();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isTestMode() {
        long start = System.currentTimeMillis();
        // Reads the config's test-environment flag and requires a loaded config.
        boolean result = AppSdk.getConfig().isTestEnv();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void sendReport(JSONObject json) {
        long start = System.currentTimeMillis();
        // A fresh ReportEntry is built per call with a fixed event name and two values taken from
        // the given JSON, then handed to EventReporter5.
        ReportEntry reportEntry = new ReportEntry();
        reportEntry.eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        // org.json's optString yields an empty string for a missing key, so absent fields become
        // "" rather than null; a null json argument would throw here.
        reportEntry.primaryValue = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        reportEntry.secondaryValue = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventReporter5.sendReport(reportEntry);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getSessionId() {
        long start = System.currentTimeMillis();
        // The session id is whatever EventReporter5 currently holds as its session key.
        String result = EventReporter5.getSessionKey();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public JSONObject getJsonConfig() {
        long start = System.currentTimeMillis();
        // Returns AppSdk's device parameter object directly.
        JSONObject result = AppSdk.getDeviceParams();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getBrand() {
        long start = System.currentTimeMillis();
        // Build.BRAND is the platform's static brand string, so no context is needed.
        String result = Build.BRAND;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        AdConfig7 sourceConfigs = PositionCache.getSourceConfigs();
        if (sourceConfigs == null) {
            String json = null;
            Logger.debugChunked(json, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // The log suffix picks one of two messages by the same enabled == 1 test that decides
            // the result below.
            String str = sourceConfigs.enabled == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.debugChunked((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        }
        // Enabled only when source configs exist and their enabled field is exactly 1; any other
        // value, such as 0 or 2, and a missing config all give false.
        boolean result = (sourceConfigs == null || sourceConfigs.enabled != 1) ? false : true;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getSdkName() {
        long start = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAppName() {
        long start = System.currentTimeMillis();
        // Requires a loaded config; the value returned is the config's ad click URL.
        String result = AppSdk.getConfig().getAdClickUrl();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getMode() {
        // Passes AppSdk's environment value straight through with no timing wrapper.
        return AppSdk.getEnvironment();
    }

    @Override
    public boolean isTablet() {
        // The tablet answer comes from DeviceInfoUtils' large-screen check on the application
        // context.
        return DeviceInfoUtils.isLargeScreen(getApplicationContext());
    }

    @Override
    public String getOsName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getProductName() {
        // Returns the product id constant from AppConfig3 unchanged.
        return AppConfig3.PRODUCT_ID;
    }

    @Override
    public String getLocationInfo() {
        // Shares its source with getRegion, so both return the same value, but this one has no
        // timer.
        return DeviceInfoUtils.getCountryOrLocale(getApplicationContext());
    }

    @Override
    public String getNetworkInfo() {
        return DeviceInfoUtils.getNetworkType(getApplicationContext());
    }

    @Override
    public String getMacAddress() {
        return DeviceInfoUtils.getMacAddress();
    }

    @Override
    public String getCarrierCode() {
        // The carrier code is DeviceInfoUtils' SIM operator value for the application context.
        return DeviceInfoUtils.getSimOperator4(getApplicationContext());
    }

    @Override
    public String getUserIdentity() {
        // The user identity is resolved by AppSdk from the application context.
        return AppSdk.resolveIdentity(getApplicationContext());
    }

    @Override
    public int getNetworkStatus() {
        // Maps the network check to an int: 1 when a network is available, 0 otherwise.
        return NetworkUtils2.isNetworkAvailable(getApplicationContext()) ? 1 : 0;
    }

    @Override
    public boolean isDisabled() {
        // Because isAvailable is null-guarded, this is true whenever no config is loaded.
        return !isAvailable();
    }

    @Override
    public boolean isUploadDeferred() {
        // Uploads are deferred exactly while privacy consent has not been granted.
        return !isConsentGranted();
    }

    /**
     * Builds a log string of a prefix, then each item followed by a separator (the last item
     * included), then a suffix; a null or empty list yields just prefix plus suffix.
     * StringBuilder.append(Object) writes null elements as "null".
     */
    private String joinItems(List<?> list) {
        long start = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (list != null && list.size() > 0) {
            for (Object obj : list) {
                sb.append(obj).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String joined = sb.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return joined;
    }
}
