/*
 * Converts ad-flow records to JSON properties through Gson, adds extra name and value pairs,
 * stamps each event with a process-wide session key and sends it with SensorsDataAPI.track. Every
 * public reporter funnels into the private track overloads, so the session key is added in one
 * place. Apart from sendJson, reportEvent(String, JSONObject) and sendReport(ReportEntry), which
 * take the name from the caller, event names come from StringDecoder.decode, as do the property
 * names.
 */
package unnamed;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告流程的事件上报：加载、失败、竞价、展示、缓存与配置的各项记录，作为神策事件发送。
 */
public class EventReporter5 {
    /**
     * Public constants, decoded once when the class loads.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String defaultTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * One Gson instance serves every record conversion.
     */
    private static final Gson gson = new Gson();
    /**
     * volatile so a thread reading outside the lock sees the fully assigned string.
     */
    private static volatile String sessionKey;

    private EventReporter5() {
    }

    /**
     * 本次进程的请求标识，首次取用时生成。
     */
    public static String getSessionKey() {
        // Double-checked locking: the outer read skips the lock once the key is set, and the inner
        // check stops two threads that both saw null from generating different keys.
        if (sessionKey == null) {
            synchronized (EventReporter5.class) {
                if (sessionKey == null) {
                    sessionKey = UUID.randomUUID().toString();
                }
            }
        }
        return sessionKey;
    }

    /**
     * Serializes the record with Gson and parses that text back into a JSONObject. A null record
     * gives an empty object, as does any failure, which is only logged; a record that serializes
     * to a JSON array or a primitive fails the JSONObject parse and also ends up empty.
     */
    private static JSONObject toProperties(Object record) {
        if (record == null) {
            return new JSONObject();
        }
        try {
            return new JSONObject(gson.toJson(record));
        } catch (JSONException | RuntimeException e) {
            Logger.warn(TAG, String.valueOf(e));
            return new JSONObject();
        }
    }

    private static void track(String eventName, JSONObject properties) {
        try {
            // Writes into the caller's object, so a JSONObject passed to sendJson comes back
            // holding the session key, replacing any value already under that name.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getSessionKey());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent even if adding the key failed.
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }

    /**
     * pairs alternate name and value; names go through String.valueOf, so any object can serve as
     * a name.
     */
    private static void track(String eventName, Object record, Object... pairs) {
        JSONObject properties = toProperties(record);
        try {
            // The i + 1 bound drops an odd trailing name, so (a, 1, b) writes only a=1; a put that
            // throws ends the loop, and the event still goes out with the pairs written so far.
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                properties.put(String.valueOf(pairs[i]), pairs[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track(eventName, properties);
    }

    /**
     * A null json becomes an empty object, so the event still goes out carrying just the session
     * key.
     */
    public static void sendJson(String eventName, JSONObject json) {
        track(eventName, json != null ? json : new JSONObject());
    }

    public static void reportEvent(String eventName, JSONObject json) {
        sendJson(eventName, json);
    }

    /**
     * The event name comes from the entry itself, and the entry is also serialized as the
     * properties.
     */
    public static void sendReport(ReportEntry entry) {
        track(entry.eventName, entry);
    }

    /**
     * The config is nested as its own JSON object under one key rather than merged beside the info
     * fields; a null config nests an empty object.
     */
    public static void reportEvent(AdBaseInfo info, Object config, int code, String message) {
        JSONObject properties = toProperties(info);
        try {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), toProperties(config));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
    }

    public static void reportFailure(AdStatBean stat, int code, String message) {
        track(StringDecoder.decode(new byte[]{}, new byte[]{}), stat,
                StringDecoder.decode(new byte[]{}, new byte[]{}), code,
                StringDecoder.decode(new byte[]{}, new byte[]{}), message);
    }

    public static void reportWithCode(AdStatBean stat, int code) {
        track(StringDecoder.decode(new byte[]{}, new byte[]{}), stat,
                StringDecoder.decode(new byte[]{}, new byte[]{}), code);
    }

    /**
     * win goes in as a JSON boolean and price as a number.
     */
    public static void reportResult(AdStatBean stat, boolean win, int price) {
        track(StringDecoder.decode(new byte[]{}, new byte[]{}), stat,
                StringDecoder.decode(new byte[]{}, new byte[]{}), win,
                StringDecoder.decode(new byte[]{}, new byte[]{}), price);
    }

    /**
     * A null record starts from an empty object, so only these two pairs and the session key are
     * sent.
     */
    public static void reportWithIndex(String positionId, int index) {
        track(StringDecoder.decode(new byte[]{}, new byte[]{}), null,
                StringDecoder.decode(new byte[]{}, new byte[]{}), positionId,
                StringDecoder.decode(new byte[]{}, new byte[]{}), index);
    }

    public static void reportIntString(int type, String message) {
        track(StringDecoder.decode(new byte[]{}, new byte[]{}), null,
                StringDecoder.decode(new byte[]{}, new byte[]{}), type,
                StringDecoder.decode(new byte[]{}, new byte[]{}), message);
    }

    public static void reportStringPair(String positionKey, String tag) {
        track(StringDecoder.decode(new byte[]{}, new byte[]{}), null,
                StringDecoder.decode(new byte[]{}, new byte[]{}), positionKey,
                StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
    }

    public static void reportObject(Object record) {
        track(StringDecoder.decode(new byte[]{}, new byte[]{}), record);
    }

    /**
     * Overloads sendReport(ReportEntry): an argument whose static type is ReportEntry picks that
     * overload and its own event name; any other type lands here.
     */
    public static void sendReport(Object entry) {
        track(StringDecoder.decode(new byte[]{}, new byte[]{}), entry);
    }

    public static void reportRequest(Object request) {
        track(StringDecoder.decode(new byte[]{}, new byte[]{}), request);
    }

    public static void reportRecord(Object request) {
        track(StringDecoder.decode(new byte[]{}, new byte[]{}), request);
    }

    public static void reportDetailed(Object request) {
        track(StringDecoder.decode(new byte[]{}, new byte[]{}), request);
    }

    public static void reportLaunch(AdBaseInfo info) {
        track(StringDecoder.decode(new byte[]{}, new byte[]{}), info);
    }

    public static void reportTiming(AdBaseInfo info) {
        track(StringDecoder.decode(new byte[]{}, new byte[]{}), info);
    }

    public static void reportFull(AdBaseInfo info) {
        track(StringDecoder.decode(new byte[]{}, new byte[]{}), info);
    }

    public static void sendBaseEvent(AdBaseInfo info) {
        track(StringDecoder.decode(new byte[]{}, new byte[]{}), info);
    }

    /**
     * With a null bean the pool id is null, and Android's JSONObject.put with a null value removes
     * that key, while the position type falls back to 0.
     */
    public static void reportPosition(AdBaseInfo info, PositionConfigBean bean) {
        track(StringDecoder.decode(new byte[]{}, new byte[]{}), info,
                StringDecoder.decode(new byte[]{}, new byte[]{}), bean != null ? bean.getAdPoolId() : null,
                StringDecoder.decode(new byte[]{}, new byte[]{}), bean != null ? bean.getAdPositionType() : 0);
    }

    public static void sendErrorEvent(AdBaseInfo info, String stage, int type, String adId) {
        track(StringDecoder.decode(new byte[]{}, new byte[]{}), info,
                StringDecoder.decode(new byte[]{}, new byte[]{}), stage,
                StringDecoder.decode(new byte[]{}, new byte[]{}), type,
                StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
    }

    /**
     * The three times are passed through as given; nothing here derives duration from the other
     * two.
     */
    public static void reportSessionSummary(AdBaseInfo info, long startTime, long showTime, long duration) {
        track(StringDecoder.decode(new byte[]{}, new byte[]{}), info,
                StringDecoder.decode(new byte[]{}, new byte[]{}), startTime,
                StringDecoder.decode(new byte[]{}, new byte[]{}), showTime,
                StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
    }
}
