/*
 * Wraps the Sensors Analytics SDK in static helpers that start it, track events, write user
 * profile properties and bind WebViews. init starts the shared instance, then registers super
 * properties, uploads the device profile and tracks the install. Every other helper works on
 * SensorsDataAPI.sharedInstance(), so init runs first. Profile writes go through uploadProfile,
 * which stamps each object with the current time and then either sets values once or overwrites
 * them.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsAnalytics {
    
    /**
     * The event goes to the SDK before the debug-only JSON block, and that block swallows
     * JSONException, so a debug failure never stops tracking.
     */
    public static void trackEvent(String eventName, JSONObject properties) {
        
        SensorsDataAPI.sharedInstance().track(eventName, properties);
        if (DebugFlags.isDebug()){
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                JsonUtils.formatJson(jSONObject.toString());
            } catch (JSONException e) {
            }
        }
        
    }
    
    /**
     * Sends two profile batches. Identity values (config strings, both channels, config int) are
     * set once, so the first values seen are kept. Version code and a system flag are overwritten
     * on each call, so they stay current. Each batch has its own try, so a failure in the first
     * still lets the second run.
     */
    public static void reportDeviceProfile(Context context) {
        String channel = ComponentManager.Companion.getInstance().getConfigProvider().getChannel();
        String channel2 = ChannelHelper.getChannel(context);
        // Fall back to the locally resolved channel
        if (TextUtils.isEmpty(channel)) {
            channel = channel2;
        }
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig3.configString42);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig3.configString62);
            // channel2 is stored under its own key even when it has also filled channel above.
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel2);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig3.configInt1);
            uploadProfile(jSONObject, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSystemUtils.getVersionCode(context, context.getPackageName()));
            jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), HiddenApiChecker.isSystemFlagEnabled());
            uploadProfile(jSONObject2, false);
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }
    
    /**
     * The single value is set once, so later calls do not replace the first value stored.
     */
    public static void setProfileValue(String str) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            uploadProfile(jSONObject, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    public static void bindWebView(WebView webView) {
        // A null WebView is ignored, with no SDK call.
        if (webView != null) {
            SensorsDataAPI.sharedInstance().showUpWebView(webView, true, true);
        }
    }
    
    /**
     * A null object returns without any SDK call. The timestamp is put into the caller's own
     * object, so the caller sees the added key afterwards.
     */
    public static void uploadProfile(JSONObject jSONObject, boolean z) {
        if (jSONObject == null) {
            return;
        }
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DateUtils2.formatCurrentTime());
            // true: set only if not yet present; false: overwrite
            if (z) {
                SensorsDataAPI.sharedInstance().profileSetOnce(jSONObject);
            } else {
                SensorsDataAPI.sharedInstance().profileSet(jSONObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Switches on the hash code, then confirms with equals because distinct strings can share a
     * hash. It returns true only when configString42 equals one of the two decoded values.
     */
    private static boolean isSupportedChannel() {
        String str = AppConfig3.configString42;
        int hashCode = str.hashCode();
        int c;
        if (hashCode != 1597327688) {
            if (hashCode == 1597329609 && str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                c = 1;
            } else {
                c = -1;
            }
        } else if (str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            c = 0;
        } else {
            c = -1;
        }
        return c == 0 || c == 1;
    }
    
    public static void placeholder() {
    }

    // 换了用户：清掉当前登录的用户标识
    public static void reset() {
        // Clears the logged-in user identity in the SDK, so later events are no longer tied to the
        // previous user.
        SensorsDataAPI.sharedInstance().logout();
    }
    
    public static void trackInstall() {
        // Called at the end of init, after the super properties and device profile are in place.
        SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    public static void init(Application application) {
        // The debug flag goes into the id lookup. The SAConfigOptions argument is chosen by
        // whether that id equals configString45.
        String primaryId = DeviceInfoBuilder.getPrimaryId(DebugFlags.isDebug());
        String str = !AppConfig3.configString45.equals(primaryId)
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
        SAConfigOptions enableLog = new SAConfigOptions(str);
        enableLog.setAutoTrackEventType(3).enableLog(DebugFlags.isDebug());
        // When the user setting is off, the SDK still starts, but with data collection disabled.
        if (!UserPrefs.getInstance().isSettingEnabled()) {
            enableLog.disableDataCollect();
        }
        SensorsDataAPI.startWithConfigOptions(application, enableLog);
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig3.configString42);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelHelper.getChannel(application));
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSystemUtils.getVersionCode(application, application.getPackageName()));
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig3.configInt1);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
            // Super properties are attached to every later event. Any exception while building
            // them is swallowed, so startup still reaches the profile upload and install tracking.
            SensorsDataAPI.sharedInstance().registerSuperProperties(jSONObject);
        } catch (Exception unused) {
        }
        // Must follow startWithConfigOptions, because it writes through the shared instance
        // started above.
        reportDeviceProfile(application);
        trackInstall();
    }
}
