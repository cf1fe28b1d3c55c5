package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** The device information sent in a request's header. */
public class RequestHeaders {
    public static JSONObject buildDeviceInfo(Context context) {
        return DeviceInfoHelper.buildDeviceInfo(context);
    }
}
