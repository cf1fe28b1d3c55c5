/*
 * Declares the host SDK module's build, device, identity, reporting and initialization calls on
 * top of the application access in BaseBridge. The default methods only rename abstract ones: the
 * debug flag, device id, channel, account token, config list, and event and error reporting. An
 * implementer therefore supplies just the abstract set, and both names of each value give the same
 * answer.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * 宿主 SDK 模块：由 SdkHostImpl 实现，经 ModuleManager 注册与获取。
 */
public interface AppConfig extends BaseBridge {
    // 常驻通知的 tag：通知 id 由它解析为数字得出，取产品号
    String NOTIFICATION_TAG = String.valueOf(AppConfig3.productId);
    /**
     * Interface fields are implicitly public, static and final, so this value is computed once,
     * when the interface is initialized.
     */
    String pathSegment = StringDecoder.decode(new byte[]{}, new byte[]{});

    boolean isDebug();

    String getChannelId();

    String getRegion();

    int getSDKVersionCode();

    String getCountry();

    boolean isCoreMissing();

    String getAppKey();

    String getProcessName();

    void reportEvent(String str, JSONObject json);

    String getLocale();

    int getRetryCount();

    String getExtraInfo();

    String getCoreVersion();

    boolean isInitialized();

    List<String> getConfigList();

    void initialize(Context context, String str);

    boolean isConsentGranted();

    int getVersionCode();

    boolean isAvailable();

    String getDeviceId();

    /**
     * The bound means only a Class of AdLoader3 or one of its subtypes can be returned.
     */
    Class<? extends AdLoader3> getModuleClass();

    int getPriority();

    String getAccountToken();

    boolean isSupported();

    boolean isTestMode();

    void sendReport(JSONObject json);

    String getSessionId();

    JSONObject getJsonConfig();

    String getBrand();

    boolean isEnabled();

    String getSdkName();

    String getAppName();

    int getMode();

    boolean isTablet();

    String getOsName();

    String getProductName();

    String getLocationInfo();

    String getNetworkInfo();

    String getMacAddress();

    String getCarrierCode();

    String getUserIdentity();

    int getNetworkStatus();

    boolean isDisabled();

    boolean isUploadDeferred();

    /**
     * Override the abstract method rather than the alias; otherwise the two names could report
     * different values.
     */
    default boolean isDebugMode() {
        return isDebug();
    }

    default String getCachedId() {
        return getDeviceId();
    }

    default String getChannel() {
        return getChannelId();
    }

    default String getUserToken() {
        return getAccountToken();
    }

    default List<String> getAlarmApis() {
        return getConfigList();
    }

    default void trackEvent(String str, JSONObject json) {
        reportEvent(str, json);
    }

    default void reportError(JSONObject json) {
        sendReport(json);
    }
}
