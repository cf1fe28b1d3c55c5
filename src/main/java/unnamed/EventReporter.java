/*
 * Collects device and app details into a fixed map, merges them with a persisted JSON config and
 * caller data, and sends the result through AdRequestManager2 as an event, a POST or a GET. A
 * single shared reporter is reached through getInstance. While ConsentManager reports enabled,
 * dispatch only queues events. A later initialize(false) builds the device map and replays the
 * queue through the same dispatch path. The store object is the lock for every read-modify-write
 * of the persisted config.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Event paths (logEvent, logEventWithData, submitData) and the listener path (sendRequest) all end
 * in dispatch, while getData, saveData, removeData and clearData only touch the persisted config.
 */
public class EventReporter {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created lazily on the first queued event and emptied after initialize replays it; stays null
     * if nothing was ever queued.
     */
    private List<PendingEvent> pendingEvents;
    /**
     * Unmodifiable map from buildDeviceInfo; null until it is built either in the constructor or
     * in initialize.
     */
    private Map<String, Object> deviceInfo;
    /**
     * Android ID; it must be assigned before buildDeviceInfo runs, because that method copies it
     * into the map only when non-empty.
     */
    private String channelId = null;

    /**
     * Built on first use in isSameDay and reused after that.
     */
    private SimpleDateFormat dateFormat;

    /**
     * Non-static inner class, so each queued event keeps a reference to its reporter; it holds the
     * three dispatch arguments that are replayed later.
     */
    public class PendingEvent {
        public String action;
        public String key;
        public JSONObject data;

        public PendingEvent(String action, String key, JSONObject data) {
            this.action = action;
            this.key = key;
            this.data = data;
        }
    }

    /**
     * The holder class is initialized by the JVM only on first access and only once, so the
     * reporter is constructed exactly once, at the first getInstance call.
     */
    public static class InstanceHolder {
        private static final EventReporter instance = new EventReporter();

        private InstanceHolder() {
        }

        public static EventReporter get() {
            long startTime = System.currentTimeMillis();
            EventReporter reporter = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927742L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return reporter;
        }
    }

    private final AdConfigStore store;
    private final KeyValueStore2 memoryStore;

    /**
     * Events are queued rather than sent while consent is enabled. Otherwise the action string
     * picks one of three branches, and any other action string falls through and sends nothing.
     */
    private void dispatch(String action, String eventName, JSONObject data, HttpCallbacks.SuccessListener<JSONObject> successListener, HttpCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Listeners are not queued, so a deferred call later replays with null callbacks through
        // sendEvent.
        if (ConsentManager.getInstance().isEnabled()) {
            addPendingEvent(action, eventName, data);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927743L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        try {
            // Event branch: the payload starts as a copy of the device map, then the stored config
            // and then the caller's data are merged into it, in that order.
            if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(action)) {
                JSONObject payload = new JSONObject(deviceInfo);
                // Locks the same object as saveData/removeData/clearData so a concurrent write
                // cannot swap the config mid-read.
                synchronized (store) {
                    JSONObject stored = store.readConfig();
                    DeviceReport.mergeJson(stored, payload);
                }
                DeviceReport.mergeJson(data, payload);

                String netType = NetworkTypeHelper.getNetworkTypeName(AppSdk.getAppContext());
                // The first entry is a boolean test of the network type name against one fixed
                // value; the second carries the name itself.
                payload.put(StringDecoder.decode(new byte[] {}, new byte[] {}), netType.equals(StringDecoder.decode(new byte[] {}, new byte[] {})));
                payload.put(StringDecoder.decode(new byte[] {}, new byte[] {}), netType);

                long now = System.currentTimeMillis();
                // Flag derived from comparing the current time, formatted, with a saved string;
                // see isSameDay.
                payload.put(StringDecoder.decode(new byte[] {}, new byte[] {}), isSameDay(now));
                // A device-map value is copied in only when the payload already has a particular
                // key and the device map holds the source key; otherwise the payload is sent
                // without it.
                if (payload.has(StringDecoder.decode(new byte[] {}, new byte[] {})) && deviceInfo.containsKey(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    payload.put(StringDecoder.decode(new byte[] {}, new byte[] {}), deviceInfo.get(StringDecoder.decode(new byte[] {}, new byte[] {})));
                }
                AdRequestManager2.getInstance().sendRequest(eventName, payload);
            } else {
                // Request branches ignore the device map and stored config; the payload is only
                // the caller's data.
                JSONObject payload = new JSONObject();
                DeviceReport.mergeJson(data, payload);

                if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(action)) {
                    AdRequestManager2.getInstance().sendPost(payload, successListener, errorListener);
                } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(action)) {
                    AdRequestManager2.getInstance().sendGet(payload, successListener, errorListener);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the static part of every event payload. Each optional source is guarded separately,
     * so one failing lookup leaves only its own keys out instead of aborting the map.
     */
    private Map<String, Object> buildDeviceInfo() {
        long startTime = System.currentTimeMillis();
        Map<String, Object> info = new HashMap<>();

        info.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        // If AppConfig is not available, all three of its entries are skipped silently; two of
        // them receive the same SDK version code.
        try {
            AppConfig config = ModuleManager.getModule(AppConfig.class);
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.isEnabled());
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSDKVersionCode());
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSDKVersionCode());
        } catch(Exception e) {}

        String safeOsVersion = Build.VERSION.RELEASE;
        // Build.VERSION.RELEASE can be null on some builds, so a fixed fallback keeps the key
        // present.
        if (safeOsVersion == null) {
            safeOsVersion = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        info.put(StringDecoder.decode(new byte[] {}, new byte[] {}), safeOsVersion);
        info.put(StringDecoder.decode(new byte[] {}, new byte[] {}), DeviceReport.getNormalizedManufacturer());
        String deviceModel = Build.MODEL;
        // Covers both null and empty model names; non-empty names are trimmed.
        if (TextUtils.isEmpty(deviceModel)) {
            info.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else {
            info.put(StringDecoder.decode(new byte[] {}, new byte[] {}), deviceModel.trim());
        }
        try {
            // Failure is logged and the app version key is left out.
            PackageInfo pinfo = AppSdk.getAppContext().getPackageManager().getPackageInfo(AppSdk.getAppContext().getPackageName(), 0);
            info.put(StringDecoder.decode(new byte[] {}, new byte[] {}), pinfo.versionName);
        } catch (Exception e) {
            Logger.error(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            Logger.logException(logTag, e);
        }

        // Display metrics give the first size estimate, which survives if the window manager
        // lookup fails.
        DisplayMetrics displayMetrics = AppSdk.getAppContext().getResources().getDisplayMetrics();
        int x = displayMetrics.widthPixels;
        int y = displayMetrics.heightPixels;
        try {
            WindowManager windowManager = (WindowManager) AppSdk.getAppContext().getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
            Display display = windowManager.getDefaultDisplay();

            int orientation = display.getRotation();
            // On API 17 and later, getRealSize replaces the metrics size, since it also counts the
            // area taken by system bars.
            if (Build.VERSION.SDK_INT >= 17) {
                Point realSize = new Point();
                display.getRealSize(realSize);
                x = realSize.x;
                y = realSize.y;
            }
            // Both entries are derived from the rotation and the two dimensions by DeviceReport
            // helpers, so they can follow the current orientation rather than the raw x and y.
            info.put(StringDecoder.decode(new byte[] {}, new byte[] {}), DeviceReport.pickIfNotType(orientation, x, y));
            info.put(StringDecoder.decode(new byte[] {}, new byte[] {}), DeviceReport.chooseByType(orientation, x, y));
        } catch(Exception e) {
            // Fallback stores the unrotated metrics width and height.
            info.put(StringDecoder.decode(new byte[] {}, new byte[] {}), x);
            info.put(StringDecoder.decode(new byte[] {}, new byte[] {}), y);
        }

        if (!TextUtils.isEmpty(channelId)) {
            info.put(StringDecoder.decode(new byte[] {}, new byte[] {}), channelId);
        }
        // Wrapped read-only because the same map is shared by every later dispatch.
        Map<String, Object> result = Collections.unmodifiableMap(info);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns true when nothing has been saved yet; otherwise it formats the timestamp with a
     * fixed pattern and the default locale and compares the text exactly with the saved string.
     */
    private boolean isSameDay(long timestamp) {
        long startTime = System.currentTimeMillis();
        String saved = memoryStore.getString();
        if (TextUtils.isEmpty(saved)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927743L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[] {}, new byte[] {}), Locale.getDefault());
        }
        String todayStr = dateFormat.format(timestamp);
        boolean same = saved.equals(todayStr);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return same;
    }

    /**
     * Shared funnel for the event entry points and the replay loop; it passes no listeners.
     */
    private void sendEvent(String action, String key, JSONObject json) {
        long startTime = System.currentTimeMillis();
        dispatch(action, key, json, null, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static EventReporter getInstance() {
        long startTime = System.currentTimeMillis();
        EventReporter reporter = InstanceHolder.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reporter;
    }

    /**
     * When consent is enabled at construction, the Android ID and device map are not read here and
     * stay unset until initialize(false).
     */
    private EventReporter() {
        if (!ConsentManager.getInstance().isEnabled()) {
            channelId = DeviceInfoUtils.getAndroidId(AppSdk.getAppContext());
            deviceInfo = buildDeviceInfo();
        }
        store = new AdConfigStore();
        memoryStore = new KeyValueStore2();
    }

    /**
     * Appends in call order, which is the order initialize replays the events.
     */
    private void addPendingEvent(String action, String key, JSONObject json) {
        long startTime = System.currentTimeMillis();
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        synchronized (pendingEvents) {
            pendingEvents.add(new PendingEvent(action, key, json));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the tag with an empty data object.
     */
    public void logEvent(String tag) {
        long startTime = System.currentTimeMillis();
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, new JSONObject());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The data is merged into the payload in dispatch; the caller's object is passed on, not
     * copied here.
     */
    public void logEventWithData(String tag, JSONObject data) {
        long startTime = System.currentTimeMillis();
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever readConfig yields under the store lock.
     */
    public JSONObject getData() {
        long startTime = System.currentTimeMillis();
        JSONObject data;
        synchronized (store) {
            data = store.readConfig();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    /**
     * Null input is ignored. The read, merge and save all run under one lock so two concurrent
     * calls cannot overwrite each other's keys.
     */
    public void saveData(JSONObject data) {
        long startTime = System.currentTimeMillis();
        if (data == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927743L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        synchronized (store) {
            JSONObject stored = store.readConfig();
            DeviceReport.mergeJsonIgnoreCase(data, stored);
            store.saveConfig(stored);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removing a key that is not present still rewrites the unchanged config.
     */
    public void removeData(String key) {
        long startTime = System.currentTimeMillis();
        synchronized (store) {
            JSONObject stored = store.readConfig();
            stored.remove(key);
            store.saveConfig(stored);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the whole stored config with an empty object.
     */
    public void clearData() {
        long startTime = System.currentTimeMillis();
        synchronized (store) {
            store.saveConfig(new JSONObject());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Goes through dispatch with a null event name; the action string chooses the POST or GET
     * branch, and the listeners receive the outcome.
     */
    public void sendRequest(JSONObject data, HttpCallbacks.SuccessListener<JSONObject> successListener, HttpCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), null, data, successListener, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passing true returns at once and changes nothing. Passing false reads the Android ID first,
     * rebuilds the device map, then sends every queued event in order and empties the queue.
     */
    public void initialize(boolean reportChannel) {
        long startTime = System.currentTimeMillis();
        if (reportChannel) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927743L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        channelId = DeviceInfoUtils.getAndroidId(AppSdk.getAppContext());

        deviceInfo = buildDeviceInfo();
        // The queue is null when nothing was deferred, so there is nothing to replay.
        if (pendingEvents != null) {
            synchronized (pendingEvents) {
                for (PendingEvent pe : pendingEvents) {
                    sendEvent(pe.action, pe.key, pe.data);
                }
                pendingEvents.clear();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the data as an event with a null key.
     */
    public void submitData(JSONObject data) {
        long startTime = System.currentTimeMillis();
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null, data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Three key names, each decoded once when the interface is initialized.
     */
    public interface Keys {
        String FIRST_KEY = StringDecoder.decode(new byte[] {}, new byte[] {});
        String SECOND_KEY = StringDecoder.decode(new byte[] {}, new byte[] {});
        String THIRD_KEY = StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
