/*
 * Turns app interactions into JSON analytics events, and also forwards ad-hoc requests through a
 * JsonApiClient. The public log methods each pick a fixed event code from 0 to 6 and reach
 * buildEvent, either directly or through logEvent. buildEvent assembles the payload from the
 * caller's fields, the caller's data map, a nested map holding the user's current city, and
 * positive ids from ConfigProvider2. dispatchEvent then maps the event code to an event name,
 * pulls one nested object up into the top level, and hands the result to LazyInstanceHolder.
 * Callers must go through getInstance, because the constructor is private and the single instance
 * holds the shared context and requester.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.beans.UserInfo;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter4 {
    /**
     * Lazily created singleton; volatile so a thread that sees it non-null outside the lock also
     * sees a fully constructed object.
     */
    private static volatile EventReporter4 instance;
    /**
     * Application context, kept for ConfigProvider2 lookups and for the final reportEvent call.
     */
    private Context context;
    /**
     * Client used only by sendRequest; the event logging path never touches it.
     */
    private JsonApiClient requester;

    /**
     * Both fields are built from getApplicationContext(), so the long-lived singleton never holds
     * the Activity or Service context the first caller passed in.
     */
    private EventReporter4(Context context2) {
        this.context = context2.getApplicationContext();
        this.requester = new JsonApiClient(context2.getApplicationContext());
    }

    /**
     * Shared path for the String-id log methods: it forwards to buildEvent with no extra map, so
     * the nested map ends up holding only the city entry.
     */
    private void logEvent(String id, String eventType, String path, int entity, int event, CacheKey cacheKey, Map<String, Object> data) {
        long currentTimeMillis = System.currentTimeMillis();
        buildEvent(id, eventType, path, entity, event, cacheKey, data, null);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927219L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Double-checked locking: the unlocked null check skips synchronisation once the instance
     * exists, and the second check inside the lock stops two racing first callers from each
     * building one. Only the first call's context matters; later context arguments are ignored.
     */
    public static EventReporter4 getInstance(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (EventReporter4.class) {
                try {
                    if (instance == null) {
                        instance = new EventReporter4(context);
                    }
                } catch (Throwable th) {
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1716189927219L) {
                        PrintStream printStream = System.out;
                        printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // A constructor failure is rethrown to the caller and instance stays null, so
                    // the next call tries again.
                    throw th;
                }
            }
        }
        EventReporter4 result = instance;
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716189927219L) {
            PrintStream printStream2 = System.out;
            printStream2.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds the event payload in a fixed order, and the order matters because a put replaces any
     * earlier value under the same key. Core fields come first, then the caller's data map, then
     * the nested extra object, then the config ids, so a later step can overwrite an earlier one.
     * The cacheKey argument is passed through but not read here.
     */
    private void buildEvent(String id, String eventType, String path, int entity, int event, CacheKey cacheKey, Map<String, Object> data, Map<String, Object> extra) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        // Defaults to -1 so a non-numeric id still yields a number: "42" gives 42, while "abc" or
        // null makes parseInt throw, and -1 is sent.
        int i = -1;
        try {
            i = Integer.parseInt(id);
        } catch (Exception unused) {
        }
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), path);
            // An entity of zero or below is sent as an empty string rather than a number; for
            // example 7 becomes "7" and 0 becomes "".
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entity > 0 ? String.valueOf(entity) : "");
            String typeLabel;
            // TextUtils.equals accepts nulls, so a null eventType simply falls to the second label
            // instead of throwing.
            if (TextUtils.equals(eventType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                typeLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                typeLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), typeLabel);
            // Caller entries are copied as-is after the core fields; a data key that matches a
            // core field replaces that field's value.
            if (data != null) {
                for (Map.Entry<String, Object> entry : data.entrySet()) {
                    jSONObject.put(entry.getKey(), entry.getValue());
                }
            }
            // When the caller supplies extra, that same map receives the city entry, so the caller
            // sees it afterwards; only a null extra gets a fresh HashMap.
            if (extra == null) {
                extra = new HashMap<>();
            }
            // The city is read fresh on every event; with no logged-in UserInfo, null is stored as
            // the city value.
            UserInfo userInfo = ModuleManager.getModule(UserService.class).getUserInfo();
            String currentCity = userInfo != null ? userInfo.getCurrentCity() : null;
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCity);
            // The extra map is wrapped as its own JSONObject and nested under one key, not merged
            // into the top level here.
            JSONObject jSONObject2 = new JSONObject(extra);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject2);
            ConfigProvider2 configProvider = ModuleManager.getModule(ConfigProvider2.class);
            // Both config ids are added only when greater than zero, so 0 or a negative result
            // leaves that key out of the payload.
            int primaryId = configProvider.getErrorCode(this.context);
            if (primaryId > 0) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), primaryId);
            }
            int secondaryId = configProvider.getDefaultCode(this.context);
            if (secondaryId > 0) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondaryId);
            }
        } catch (JSONException e) {
            // On a JSONException the fields put before the failure stay in place, and the partial
            // object is still dispatched below.
            e.printStackTrace();
        }
        dispatchEvent(jSONObject, event);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927219L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns the numeric code into an event name and sends the event. Codes 0 to 6 each have a
     * branch; any other code yields an empty name and the event is dropped without being reported.
     */
    private void dispatchEvent(@NonNull JSONObject jSONObject, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        String eventName;
        // The public callers map to codes as follows: impression and simple use 0, page and item
        // use 1, click 2, notice 3, exposure 4, error 5, action 6.
        if (i == 2) {
            eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (i != 0) {
            if (i != 1) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            if (i != 6) {
                                eventName = "";
                            } else {
                                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        } else {
                            eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                    } else {
                        eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                } else {
                    eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            } else {
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Returns early before any flattening or reporting, so a code outside 0 to 6 costs nothing
        // beyond this check.
        if (TextUtils.isEmpty(eventName)) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716189927219L) {
                PrintStream printStream = System.out;
                printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Flatten the nested object into the top level of the event
        JSONObject optJSONObject = jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // optJSONObject returns null when the key is absent or holds something other than an
        // object, and in that case the payload is reported unchanged.
        if (optJSONObject != null) {
            // The nested key is removed before its entries are copied up. Copied keys overwrite
            // top-level keys of the same name, and if a put fails part-way, the remaining nested
            // entries are lost.
            jSONObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                Iterator<String> keys = optJSONObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    jSONObject.put(next, optJSONObject.opt(next));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Final hand-off: the flattened object and the chosen name go to LazyInstanceHolder
        // together with the application context.
        LazyInstanceHolder.getInstance().reportEvent(this.context, eventName, jSONObject);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716189927219L) {
            PrintStream printStream2 = System.out;
            printStream2.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Notice events use code 3 and carry no cache key or extra map.
     */
    public void logNoticeEvent(String id, String eventType, String path, int entity, Map<String, Object> data) {
        long currentTimeMillis = System.currentTimeMillis();
        logEvent(id, eventType, path, entity, 3, null, data);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927219L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Independent of the event pipeline: the five arguments go to JsonApiClient.sendRequest
     * unchanged, and the callbacks only write log lines.
     */
    public void sendRequest(int method, String distributor, String description, String path, String entity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The success callback ignores the response object and logs a fixed debug message.
        this.requester.sendRequest(method, distributor, description, path, entity, jSONObject -> {
            long currentTimeMillis3 = System.currentTimeMillis();
            Logger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
            if (currentTimeMillis4 > 1716189927219L) {
                PrintStream printStream = System.out;
                printStream.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, volleyError -> {
            long currentTimeMillis3 = System.currentTimeMillis();
            Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage());
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
            if (currentTimeMillis4 > 1716189927219L) {
                PrintStream printStream = System.out;
                printStream.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716189927219L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void logPageEvent(CacheKey cacheKey, String path, String scene, int entity, Map<String, Object> data, Map<String, Object> extra) {
        long currentTimeMillis = System.currentTimeMillis();
        // Arguments shift by one slot here: the cache key string becomes the id, the caller's path
        // fills the eventType slot, and scene fills the path slot. Code 1 is sent directly to
        // buildEvent so the caller's extra map is kept.
        buildEvent(cacheKey.getKey(), path, scene, entity, 1, cacheKey, data, extra);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927219L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Click events use code 2 through logEvent, so any nested extra data is limited to the city
     * entry.
     */
    public void logClickEvent(String id, String eventType, String path, int entity, Map<String, Object> data) {
        long currentTimeMillis = System.currentTimeMillis();
        logEvent(id, eventType, path, entity, 2, null, data);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927219L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Exposure events use code 4 and take the same shape as click and notice events.
     */
    public void logExposureEvent(String id, String eventType, String path, int entity, Map<String, Object> data) {
        long currentTimeMillis = System.currentTimeMillis();
        logEvent(id, eventType, path, entity, 4, null, data);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927219L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Impression events use code 0 with the same slot shift as logPageEvent: path goes into
     * eventType and scene into path.
     */
    public void logImpressionEvent(CacheKey cacheKey, String path, String scene, int entity, Map<String, Object> data, Map<String, Object> extra) {
        long currentTimeMillis = System.currentTimeMillis();
        buildEvent(cacheKey.getKey(), path, scene, entity, 0, cacheKey, data, extra);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927219L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Action events use code 6, keep the caller's extra map, and apply the same slot shift.
     */
    public void logActionEvent(CacheKey cacheKey, String path, String scene, int entity, Map<String, Object> data, Map<String, Object> extra) {
        long currentTimeMillis = System.currentTimeMillis();
        buildEvent(cacheKey.getKey(), path, scene, entity, 6, cacheKey, data, extra);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927219L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same code 0 as logImpressionEvent, but it goes through logEvent, so no caller extra map can
     * be supplied.
     */
    public void logSimpleEvent(CacheKey cacheKey, String path, String scene, int entity, Map<String, Object> data) {
        long currentTimeMillis = System.currentTimeMillis();
        logEvent(cacheKey.getKey(), path, scene, entity, 0, cacheKey, data);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927219L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Item events use the same code 1 as logPageEvent, but they take the logEvent path without an
     * extra map.
     */
    public void logItemEvent(CacheKey cacheKey, String path, String scene, int entity, Map<String, Object> data) {
        long currentTimeMillis = System.currentTimeMillis();
        logEvent(cacheKey.getKey(), path, scene, entity, 1, cacheKey, data);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927219L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The eventType is a fixed decoded string rather than a caller value, and code 5 selects its
     * own event name in dispatchEvent.
     */
    public void logErrorEvent(String id, String scene, int entity, Map<String, Object> data) {
        long currentTimeMillis = System.currentTimeMillis();
        logEvent(id, StringDecoder.decode(new byte[]{}, new byte[]{}), scene, entity, 5, null, data);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927219L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
