// Stand-in for Main of the shuzilm device-id SDK (not served): the device id is the Android id of this device.
package cn.shuzilm.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.HashMap;
import java.util.Map;

public class Main {
    private static final Map<String, String> CONFIG = new HashMap<>();
    private static Context appContext;

    public static void init(Context context, String key) {
        appContext = context.getApplicationContext();
    }

    public static void setConfig(String key, String value) {
        CONFIG.put(key, value);
    }

    public static void getQueryID(Context context, String channel, String message, int option, Listener listener) {
        Context ctx = appContext != null ? appContext : context;
        String id = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        new Handler(Looper.getMainLooper()).post(() -> listener.handler(id));
    }

    // The open anonymous ids come from the phone maker's id service; a device without one answers no id.
    public static void getOpenAnmsID(Context context, Listener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.handler(null));
    }

    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.handler(null));
    }
}
