/*
 * Sends single-property user profile updates through SensorsAnalytics, each method building a
 * one-key JSONObject and passing false as the second uploadProfile argument. reportDeviceStatus
 * picks one of three status strings, and reportIfNotEmpty skips empty input. reportDeviceStatus,
 * reportMessage and reportIfNotEmpty swallow any exception, while reportError and reportFlag catch
 * only JSONException.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter3 {

    public static void reportDeviceStatus() {
        try {
            String deviceStatus;
            // The trusted-environment check takes precedence: when it passes, the UserPrefs
            // feature flag is never consulted.
            if(StoreSourceChecker.isTrustedEnvironment(AppHelper2.getApplication())){
                deviceStatus = StringDecoder.decode(new byte[]{}, new byte[]{});
            }else {
                boolean goodStatus = UserPrefs.getInstance().isFeatureAvailable();
                if(goodStatus){
                    deviceStatus = StringDecoder.decode(new byte[]{}, new byte[]{});
                }else {
                    deviceStatus = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceStatus);
            SensorsAnalytics.uploadProfile(json, false);
        }catch (Exception e){
            // ignored
        }
    }

    public static void reportMessage(String message){
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            SensorsAnalytics.uploadProfile(json, false);
        }catch (Exception e){
            // ignored
        }
    }

    public static void reportError(String err){
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), err);
            // Only JSONException is caught here, so a runtime exception from uploadProfile reaches
            // the caller, unlike in reportMessage.
            SensorsAnalytics.uploadProfile(json, false);
        }catch (JSONException e){
            // ignored
        }
    }

    public static void reportFlag(boolean isTrue){
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isTrue);
            SensorsAnalytics.uploadProfile(json, false);
        }catch (JSONException e){
            // ignored
        }
    }

    public static void reportIfNotEmpty(String str){
        // Null and "" both return early and nothing is uploaded.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            SensorsAnalytics.uploadProfile(json, false);
        }catch (Exception e){
            // ignored
        }
    }
}
