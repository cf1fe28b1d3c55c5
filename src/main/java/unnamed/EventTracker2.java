/*
 * Builds analytics events as JSON objects and sends them. createEvent returns an EventBuilder
 * whose constructor already asks ReportHelper2 to add device parameters. Callers then add
 * key/value pairs and optional content or scene config, and finish with send() or flush(). send()
 * goes through reportEvent and dispatchEvent to one EventReporter, which is fetched lazily and
 * shared by all later calls. flush() hands the same name and params to StatsTracker instead. When
 * AppLog is enabled, both finishing methods first log the formatted event.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventTracker2 {
    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Set lazily by dispatchEvent on first use and reused by every later dispatch.
     */
    private static EventReporter sender;

    /**
     * Returns a new builder on each call. Nothing is reported until send() or flush() is called on
     * it.
     */
    public static EventBuilder createEvent(String eventName) {
        long methodStartTime = System.currentTimeMillis();
        EventBuilder result = new EventBuilder(eventName);
        long methodEndTime = System.currentTimeMillis();
        long time = methodEndTime - methodStartTime;
        if (time > 1716189934321L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static void dispatchEvent(String eventName, JSONObject event) {
        long methodStartTime = System.currentTimeMillis();
        // The outer check skips the lock once the reporter exists. The inner check inside the lock
        // stops two racing threads from both fetching it.
        if (sender == null) {
            synchronized (EventTracker2.class) {
                try {
                    if (sender == null) {
                        sender = EventReporter.getInstance();
                    }
                } catch (Throwable e) {
                    long methodEndTime = System.currentTimeMillis();
                    long time = methodEndTime - methodStartTime;
                    if (time > 1716189934321L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // The failure from getInstance propagates to the caller and sender stays null,
                    // so the next dispatch tries the lookup again.
                    throw e;
                }
            }
        }

        sender.logEventWithData(eventName, event);
        long methodEndTime = System.currentTimeMillis();
        long time = methodEndTime - methodStartTime;
        if (time > 1716189934321L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry point used by EventBuilder.send(); it only forwards to dispatchEvent.
     */
    public static void reportEvent(String eventName, JSONObject event) {
        long methodStartTime = System.currentTimeMillis();
        dispatchEvent(eventName, event);
        long methodEndTime = System.currentTimeMillis();
        long time = methodEndTime - methodStartTime;
        if (time > 1716189934321L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Accumulates one event's parameters in place. Every setter returns this, so calls can be
     * chained before send() or flush().
     */
    public static class EventBuilder {
        private final String eventName;
        /**
         * The same object is handed on by send() and flush(), so finishing twice sends everything
         * added so far, both times.
         */
        private final JSONObject params;

        public EventBuilder(String eventName) {
            this.eventName = eventName;
            this.params = new JSONObject();

            // Runs in the constructor, so device params are applied to every builder before any
            // caller-supplied pair.
            ReportHelper2.addDeviceParams(this);
        }

        public EventBuilder put(@NonNull String key, @Nullable Object value) {
            long methodStartTime = System.currentTimeMillis();
            // An empty or null key, or a null value, is skipped silently. For example, put("id",
            // null) leaves params unchanged, so this method cannot set a key to null.
            if (TextUtils.isEmpty(key) || value == null) {
                long methodEndTime = System.currentTimeMillis();
                long time = methodEndTime - methodStartTime;
                if (time > 1716189934321L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
            // JSONObject.put throws JSONException for values such as NaN or infinite doubles. The
            // error is only logged, so that pair is dropped and chaining continues.
            try {
                params.put(key, value);
            } catch (JSONException e) {
                AppLog.logException(e);
            }
            long methodEndTime = System.currentTimeMillis();
            long time = methodEndTime - methodStartTime;
            if (time > 1716189934321L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public EventBuilder setContentConfig(@Nullable ContentConfig contentConfig) {
            long methodStartTime = System.currentTimeMillis();
            // A null config is a no-op. Otherwise ReportHelper2 adds the content fields to this
            // builder.
            if (contentConfig == null) {
                long methodEndTime = System.currentTimeMillis();
                long time = methodEndTime - methodStartTime;
                if (time > 1716189934321L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
            ReportHelper2.addContentParams(this, contentConfig);
            long methodEndTime = System.currentTimeMillis();
            long time = methodEndTime - methodStartTime;
            if (time > 1716189934321L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public EventBuilder setSceneConfig(@Nullable SceneConfig sceneConfig) {
            long methodStartTime = System.currentTimeMillis();
            // A null config is a no-op. Otherwise ReportHelper2 adds the scene fields to this
            // builder.
            if (sceneConfig == null) {
                long methodEndTime = System.currentTimeMillis();
                long time = methodEndTime - methodStartTime;
                if (time > 1716189934321L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
            ReportHelper2.addSceneParams(this, sceneConfig);
            long methodEndTime = System.currentTimeMillis();
            long time = methodEndTime - methodStartTime;
            if (time > 1716189934321L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public void send() {
            long methodStartTime = System.currentTimeMillis();
            // The guard means the string concatenation and JSON formatting run only when logging
            // is enabled.
            if (AppLog.isEnabled()) {
                AppLog.logDebugTagged(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        JsonUtils2.formatJson(
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + eventName
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + params.toString()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        )
                );
            }
            // Goes through the shared EventReporter path.
            EventTracker2.reportEvent(eventName, params);
            long methodEndTime = System.currentTimeMillis();
            long time = methodEndTime - methodStartTime;
            if (time > 1716189934321L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Same logging as send(), but the event goes to StatsTracker, fetched with the application
         * context, rather than through EventReporter.
         */
        public void flush() {
            long methodStartTime = System.currentTimeMillis();
            if (AppLog.isEnabled()) {
                AppLog.logDebugTagged(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        JsonUtils2.formatJson(
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + eventName
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + params.toString()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        )
                );
            }
            StatsTracker.getInstance(AppSdk.getAppContext())
                    .dispatchEvent(eventName, params);
            long methodEndTime = System.currentTimeMillis();
            long time = methodEndTime - methodStartTime;
            if (time > 1716189934321L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
