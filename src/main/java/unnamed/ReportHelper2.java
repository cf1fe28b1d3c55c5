/*
 * Fills a caller-supplied EventTracker2.EventBuilder with report parameters taken from a
 * ContentConfig, from a SceneConfig, or from the device and installed package, and also builds
 * request identifiers. Every method is static and holds no state between calls, so callers may
 * combine any of the add methods on one builder in any order. Each method times its own work and
 * prints the elapsed milliseconds only when they exceed a fixed limit.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import java.util.UUID;

public final class ReportHelper2 {

    /**
     * Throwing here means the class can't be created, not even through reflection, so it is used
     * only through its static methods.
     */
    private ReportHelper2() {
        throw new RuntimeException(ReportHelper2.class.getSimpleName() +
                StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * The nine fields go in as one chained call because put returns a builder. The channel id is
     * turned into a string with String.valueOf. A null contentConfig throws NullPointerException
     * before any value is added.
     */
    public static void addContentParams(EventTracker2.EventBuilder paramBuilder, ContentConfig contentConfig) {
        long startTime = System.currentTimeMillis();
        paramBuilder.put(StringDecoder.decode(new byte[] {}, new byte[] {}), contentConfig.contentPosId)
                .put(StringDecoder.decode(new byte[] {}, new byte[] {}), contentConfig.contentPosName)
                .put(StringDecoder.decode(new byte[] {}, new byte[] {}), contentConfig.type)
                .put(StringDecoder.decode(new byte[] {}, new byte[] {}), contentConfig.stgId)
                .put(StringDecoder.decode(new byte[] {}, new byte[] {}), contentConfig.platform)
                .put(StringDecoder.decode(new byte[] {}, new byte[] {}), contentConfig.sourceId)
                .put(StringDecoder.decode(new byte[] {}, new byte[] {}), String.valueOf(contentConfig.getChannelId()))
                .put(StringDecoder.decode(new byte[] {}, new byte[] {}), contentConfig.adPosId)
                .put(StringDecoder.decode(new byte[] {}, new byte[] {}), contentConfig.getSessionId());
        // The elapsed time is measured from the first line of the method, and the message is
        // printed only when it is above the fixed threshold.
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189934322L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Adds app, city, OS, model, network, manufacturer, package version, screen and Android ID
     * values. The package lookup and the display query each have their own catch, so a failure in
     * one still lets the later values be added.
     */
    public static void addDeviceParams(EventTracker2.EventBuilder paramBuilder) {
        long startTime = System.currentTimeMillis();
        Context appContext = AppSdk.getAppContext();
        paramBuilder.put(StringDecoder.decode(new byte[] {}, new byte[] {}), AppSdk.getConfigAppId());
        paramBuilder.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ModuleManager.getModule(ConfigProvider2.class).getCurrentCity());
        paramBuilder.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 3001);
        paramBuilder.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        paramBuilder.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        String osVersionKey = StringDecoder.decode(new byte[] {}, new byte[] {});
        // A null or empty release string is replaced by a decoded fallback, and any other value is
        // trimmed. The model below follows the same rule.
        String osVersion = Build.VERSION.RELEASE;
        paramBuilder.put(osVersionKey, TextUtils.isEmpty(osVersion) ?
                StringDecoder.decode(new byte[] {}, new byte[] {}) : osVersion.trim());
        String modelKey = StringDecoder.decode(new byte[] {}, new byte[] {});
        String model = Build.MODEL;
        paramBuilder.put(modelKey, TextUtils.isEmpty(model) ? StringDecoder.decode(new byte[] {},
                new byte[] {}) : model.trim());
        paramBuilder.put(StringDecoder.decode(new byte[] {},
                new byte[] {}), NetworkTypeHelper.getNetworkTypeName(appContext));
        paramBuilder.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(
                new byte[] {}, new byte[] {}));
        paramBuilder.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 3001);
        paramBuilder.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        paramBuilder.put(StringDecoder.decode(new byte[] {}, new byte[] {}), Boolean.TRUE);
        paramBuilder.put(StringDecoder.decode(new byte[] {}, new byte[] {}), DeviceReport.getNormalizedManufacturer());
        try {
            // Flags of 0 ask only for basic package data. If the lookup throws, the exception is
            // logged and both version values are left out, while the screen and ID values are
            // still added.
            PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            paramBuilder.put(StringDecoder.decode(new byte[] {}, new byte[] {}), packageInfo.versionCode);
            paramBuilder.put(StringDecoder.decode(new byte[] {}, new byte[] {}), packageInfo.versionName);
        } catch (Exception exception) {
            AppLog.logException(exception);
        }
        // These metric sizes are the starting values. They stay in place below API 17, and they
        // are what the catch branch reports.
        DisplayMetrics displayMetrics = appContext.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        try {
            Display defaultDisplay =
                    ((WindowManager) appContext.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}))).getDefaultDisplay();
            int rotation = defaultDisplay.getRotation();
            // getRealSize exists from API 17 on. On those levels it replaces the metric sizes with
            // the full display size.
            if (Build.VERSION.SDK_INT >= 17) {
                // Prefer the real screen size, including system decorations
                Point point = new Point();
                defaultDisplay.getRealSize(point);
                width = point.x;
                height = point.y;
            }
            // Both values come from DeviceReport helpers that receive the display rotation
            // together with the chosen width and height.
            paramBuilder.put(StringDecoder.decode(new byte[] {64, 95, 103, 64, 87, 65, 84, 85, 86, 103, 69, 81, 87, 64, 91}, new byte[] {}),
                    DeviceReport.pickIfNotType(rotation, width, height));
            paramBuilder.put(StringDecoder.decode(new byte[] {64, 95, 103, 64, 87, 65, 84, 85, 86, 103, 90, 93, 90, 83, 91, 69}, new byte[] {}),
                    DeviceReport.chooseByType(rotation, width, height));
        } catch (Exception e) {
            // Any exception in the try, such as a null WindowManager or a failing helper, sends
            // the plain width and height under separate keys. If the failure happens after the
            // first put, that earlier value stays in the builder as well.
            paramBuilder.put(StringDecoder.decode(new byte[] {}, new byte[] {}), width);
            paramBuilder.put(StringDecoder.decode(new byte[] {}, new byte[] {}), height);
        }
        // The Android ID is added only when it is neither null nor empty, so the key is missing on
        // devices where it can't be read.
        String androidId = DeviceInfo.getAndroidId(appContext);
        if (!TextUtils.isEmpty(androidId)) {
            paramBuilder.put(StringDecoder.decode(new byte[] {}, new byte[] {}), androidId);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189934322L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static void addSceneParams(EventTracker2.EventBuilder paramBuilder, SceneConfig sceneConfig) {
        long startTime = System.currentTimeMillis();

        // Copies six scene values by calling the SceneConfig getters in one chained put sequence.
        // A null sceneConfig throws before anything is added.
        paramBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getId())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getSceneId())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getPlaceId())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getAdId())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getAdInsertId())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getPlatformName());

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189934322L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hashes the Android ID, a random UUID, the wall-clock milliseconds and the boot-relative
     * nanoseconds, joined as one string. A null Android ID is joined as the text "null". For
     * example, "a1" plus the UUID plus 1700 plus 42 gives "a1<uuid>170042" before md5. The random
     * UUID keeps ids apart even when two calls share the same ID and clock readings.
     */
    public static String createRequestId() {
        long startTime = System.currentTimeMillis();
        Context appContext = AppSdk.getAppContext();
        String androidId = DeviceInfo.getAndroidId(appContext);
        String uuid = UUID.randomUUID().toString();
        long currentTimeMillis = System.currentTimeMillis();
        // elapsedRealtimeNanos counts from boot and keeps counting through deep sleep. It adds a
        // second, finer time source next to currentTimeMillis.
        long nanoTime = SystemClock.elapsedRealtimeNanos();
        String requestId = HashUtils.md5(androidId + uuid + currentTimeMillis + nanoTime);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189934322L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestId;
    }
}
