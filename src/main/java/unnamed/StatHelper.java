/*
 * Static helpers for statistics events: createStat turns an event name and JSON parameters into a
 * Stat stamped with a fresh id and the server time. buildStatPayload later packs a batch of such
 * Stats into one JSON object, giving each event its age against the server time read at packing.
 * extractStrings pulls one string field out of every object in a JSON array, and createHandler and
 * createThreadHandler start a HandlerThread and return a Handler bound to its looper. Each method
 * times itself and prints only when elapsed milliseconds exceed eventDuration, the only state the
 * methods share.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatHelper {

    // Elapsed-time threshold above which the duration is printed
    private static final long eventDuration = 1716189927207L;

    /**
     * Returns null, not an empty list, both for a null object and for a missing or empty array, so
     * callers must null-check; otherwise the list has one entry per array element, in array order.
     */
    @Nullable
    public static List<String> extractStrings(JSONObject json) {
        long start = System.currentTimeMillis();
        if (json == null) {
            long currEventDuration = System.currentTimeMillis() - start;
            if (currEventDuration > eventDuration) {
                System.out.println(currEventDuration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        // optJSONArray yields null when the key is absent or its value is not an array, and the
        // next check folds that into the null return.
        JSONArray items = json.optJSONArray(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        if (items == null || items.length() == 0) {
            long currEventDuration = System.currentTimeMillis() - start;
            if (currEventDuration > eventDuration) {
                System.out.println(currEventDuration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        // Sized to the array length, since exactly one string is added per element.
        ArrayList<String> list = new ArrayList<>(items.length());
        for (int i = 0; i < items.length(); i++) {
            // Each element must be a JSON object, as optJSONObject returns null otherwise.
            // optString gives an empty string when the key is missing, so three objects where one
            // lacks the key produce a three-entry list with one empty string.
            list.add(items.optJSONObject(i).optString(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{})));
        }
        long currEventDuration = System.currentTimeMillis() - start;
        if (currEventDuration > eventDuration) {
            System.out.println(currEventDuration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return list;
    }

    /**
     * Starts a new HandlerThread named name and returns a Handler whose messages and posted
     * runnables run on that thread, with messages offered to callback first when one is given. The
     * thread keeps running after return, and stopping it through the handler's looper is left to
     * the caller.
     */
    @NonNull
    public static Handler createThreadHandler(@NonNull String name, @Nullable Handler.Callback callback) {
        long start = System.currentTimeMillis();
        HandlerThread handlerThread = new HandlerThread(name);
        // The thread must be started before getLooper, which waits for the thread to prepare its
        // looper and returns null if the thread is not alive.
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper(), callback);
        long currEventDuration = System.currentTimeMillis() - start;
        if (currEventDuration > eventDuration) {
            System.out.println(currEventDuration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return handler;
    }

    /**
     * Builds one JSON object holding an array of event objects, one per Stat in list order, or
     * returns null when a JSONException stops the build. list must not be null; an empty list
     * yields an object with an empty array.
     */
    @Nullable
    public static JSONObject buildStatPayload(List<Stat> list, long timestamp) {
        long start = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            // Server time and the unique id are read once per call, so every event in the batch
            // shares the same id and the same reference time.
            long serverTime = ServerClock.getServerTime();
            String uniqueId = IdGenerator.generateUniqueId();
            for (Stat stat : list) {
                JSONObject eventJson = new JSONObject();
                eventJson.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), stat.eventName);
                eventJson.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), stat.sessionId);
                JSONObject contentJson;
                // Empty or null content, which createStat stores for null params, becomes an empty
                // object; any other content must parse as a JSON object, or the whole batch fails.
                if (TextUtils.isEmpty(stat.content)) {
                    contentJson = new JSONObject();
                } else {
                    contentJson = new JSONObject(stat.content);
                }
                contentJson.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), uniqueId);
                contentJson.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), timestamp);
                contentJson.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), stat.sessionId);
                eventJson.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), contentJson);
                // Age of the stat as server time now minus server time at creation: a stat cached
                // at 7500 and packed at 10000 gets 2500.
                eventJson.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), serverTime - stat.statCacheTime);
                jsonArray.put(eventJson);
            }
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), jsonArray);
        } catch (JSONException e) {
            // One bad Stat ends the loop early, so the top-level array is never put and the method
            // returns null for the whole batch, not just for that event.
            logDuration(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + e);
        }
        // Presence of the top-level key separates a completed build from one cut short by the
        // exception above.
        if (jsonObject.has(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            long currEventDuration = System.currentTimeMillis() - start;
            // Here the threshold is eventDuration - 1, so the print fires when elapsed is at least
            // eventDuration, rather than strictly above it as in the other methods.
            if (currEventDuration > eventDuration - 1) {
                System.out.println(currEventDuration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return jsonObject;
        }
        long currEventDuration = System.currentTimeMillis() - start;
        if (currEventDuration > eventDuration - 1) {
            System.out.println(currEventDuration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

    /**
     * The two clock reads happen back to back, so the elapsed value compared with eventDuration
     * spans only the gap between them.
     */
    public static void logDuration(String message) {
        long start = System.currentTimeMillis();
        long currEventDuration = System.currentTimeMillis() - start;
        if (currEventDuration > eventDuration) {
            System.out.println(currEventDuration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Builds a new Stat that is not yet marked for upload. Each call gets its own sessionId from
     * IdGenerator, and statCacheTime records server time so buildStatPayload can later derive the
     * event's age.
     */
    @NonNull
    public static Stat createStat(String eventName, JSONObject params) {
        long start = System.currentTimeMillis();
        Stat stat = new Stat();
        stat.sessionId = IdGenerator.generateUniqueId();
        stat.eventName = eventName;
        // Null params become an empty string, which buildStatPayload turns back into an empty JSON
        // object.
        stat.content = params == null ? "" : params.toString();
        stat.statCacheTime = ServerClock.getServerTime();
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        long currEventDuration = System.currentTimeMillis() - start;
        if (currEventDuration > eventDuration) {
            System.out.println(currEventDuration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return stat;
    }

    /**
     * Same as createThreadHandler with no callback, so messages go to the Handler's own
     * handleMessage; the elapsed time measured here includes the inner call's own timing.
     */
    @NonNull
    public static Handler createHandler(@NonNull String name) {
        long start = System.currentTimeMillis();
        Handler handler = createThreadHandler(name, null);
        long currEventDuration = System.currentTimeMillis() - start;
        if (currEventDuration > eventDuration) {
            System.out.println(currEventDuration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return handler;
    }

}
