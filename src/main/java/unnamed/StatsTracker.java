/*
 * StatsTracker is one process-wide object that turns app and ad activity into JSON events and
 * sends them on. Most report methods build a JSONObject under fixed keys and pass it to
 * dispatchEvent. dispatchEvent either queues the event in memory while the AppConfig module says
 * uploads are deferred, or hands it to EventReportRequest.reportAsync. Ad-specific calls skip this
 * path and go straight to EventReporter4. flushPending(false) replays the queue through
 * dispatchEvent and then flushes EventTracker5. A static pending tag is attached to the next
 * reportWithPendingTag call only.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.talratra.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Obtained through getInstance; the constructor is private, so every caller shares the one
 * instance and its pending queue.
 */
public class StatsTracker {
    /**
     * Created lazily by getInstance and never replaced afterwards.
     */
    private static StatsTracker instance;
    private static volatile String pendingTag; // 下一次上报时附带，发送后清空
    /**
     * Built once in the constructor from the application context; dispatchEvent and
     * reportTrackingUrl send through it.
     */
    private EventReportRequest eventStore;
    private Context context;
    /**
     * Stays null until the first deferred event arrives; flushPending sets it back to null when it
     * drains the queue.
     */
    private List<PendingEvent> pendingEvents;

    private StatsTracker(Context context) {
        // Only the application context is kept, so the singleton does not hold on to whichever
        // Activity or Service first called getInstance.
        this.context = context.getApplicationContext();
        this.eventStore = new EventReportRequest(this.context);
    }

    /**
     * Reports whether timestamp falls on the same calendar day as now. Calendar field 6 is
     * DAY_OF_YEAR, and it is the only field compared; for example, a timestamp from earlier today
     * gives true.
     */
    private boolean isSameDay(long timestamp) {
        long enter = System.currentTimeMillis();
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(timestamp);
        Calendar cal2 = Calendar.getInstance();
        boolean sameDay = cal1.get(6) == cal2.get(6);
        long exit = System.currentTimeMillis();
        if (exit - enter > 1716189927203L) {
            System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return sameDay;
    }

    /**
     * Stores a tag for one later use; reportWithPendingTag attaches it to its payload and then
     * clears it, so a second report carries no tag unless this is called again.
     */
    public static void setPendingTag(String tag) {
        long enter = System.currentTimeMillis();
        pendingTag = tag;
        long exit = System.currentTimeMillis();
        if (exit - enter > 1716189927203L) {
            System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Maps a source string to an ad-network enum by testing three fixed names in order; the first
     * match wins. Because equals is called on the constant, a null or unknown sourceStr falls
     * through to ADN.other and never throws.
     */
    private UROIAdEnum.ADN parseAdNetwork(String sourceStr) {
        long enter = System.currentTimeMillis();
        UROIAdEnum.ADN adn;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceStr)) {
            adn = UROIAdEnum.ADN.bytedance_pangle;
            long exit1 = System.currentTimeMillis();
            if (exit1 - enter > 1716189927203L) {
                System.out.println(exit1 - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return adn;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceStr)) {
            adn = UROIAdEnum.ADN.gdt;
            long exit = System.currentTimeMillis();
            if (exit - enter > 1716189927203L) {
                System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return adn;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceStr)) {
            adn = UROIAdEnum.ADN.baidu;
            long exit = System.currentTimeMillis();
            if (exit - enter > 1716189927203L) {
                System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return adn;
        } else {
            adn = UROIAdEnum.ADN.other;
            long exit = System.currentTimeMillis();
            if (exit - enter > 1716189927203L) {
                System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return adn;
        }
    }

    /**
     * Double-checked creation: the outer null test avoids locking once the instance exists, and
     * the inner test stops two threads that both passed the outer test from building two trackers.
     * Only the first caller's context is used; contexts passed later are ignored.
     */
    public static StatsTracker getInstance(Context context) {
        long enter = System.currentTimeMillis();
        StatsTracker tracker;
        if (instance == null) {
            synchronized(StatsTracker.class) {
                try {
                    if (instance == null) {
                        instance = new StatsTracker(context);
                    }
                } catch (Throwable e) {
                    long exit1 = System.currentTimeMillis();
                    if (exit1 - enter > 1716189927198L) {
                        System.out.println(exit1 - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    // sneakyThrow itself throws e, so the original Throwable escapes unchanged
                    // even if it is checked; the throw keyword only tells the compiler the method
                    // ends here. Since instance is still null after a failed constructor, a later
                    // call will try again.
                    throw sneakyThrow(e);
                }
            }
        }

        tracker = instance;
        long exit = System.currentTimeMillis();
        if (exit - enter > 1716189927200L) {
            System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tracker;
    }

    /**
     * Creates the queue on first use and appends to it in call order, so flushPending replays
     * events in the order they were queued.
     */
    private void addPendingEvent(String eventType, JSONObject json) {
        long enter = System.currentTimeMillis();
        if (this.pendingEvents == null) {
            this.pendingEvents = new ArrayList<>();
        }

        this.pendingEvents.add(new StatsTracker.PendingEvent(eventType, json));
        long exit = System.currentTimeMillis();
        if (exit - enter > 1716189927203L) {
            System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Parses jsonStr and finds a child object under a fixed key, creating and attaching one if it
     * is absent. It writes key and value into that child under two fixed field names and returns
     * the re-serialized parent. Any exception, for example from input that is not JSON, is printed
     * and the original jsonStr comes back unchanged.
     */
    public static String addNestedPair(String jsonStr, String key, String value) {
        long enter = System.currentTimeMillis();
        String result;
        try {
            JSONObject parentJson = new JSONObject(jsonStr);
            JSONObject childJson = parentJson.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (childJson == null) {
                childJson = new JSONObject();
                parentJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), childJson);
            }

            childJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            childJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            result = parentJson.toString();
        } catch (Exception e) {
            e.printStackTrace();
            long exit1 = System.currentTimeMillis();
            if (exit1 - enter > 1716189927203L) {
                System.out.println(exit1 - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return jsonStr;
        }

        long exit = System.currentTimeMillis();
        if (exit - enter > 1716189927203L) {
            System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Sends two fixed pairs through the AppConfig module's trackEvent rather than dispatchEvent,
     * so this event is never held in this class's pending queue. If a put fails, the exception is
     * printed and the event is still sent with whatever was already added.
     */
    public void reportStartup() {
        long enter = System.currentTimeMillis();
        JSONObject jsonMap = new JSONObject();

        try {
            jsonMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            jsonMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ModuleManager.getModule(AppConfig.class).trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonMap);
        long exit = System.currentTimeMillis();
        if (exit - enter > 1716189927200L) {
            System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Thin pass-through; all arguments go unchanged to EventReporter4.logImpressionEvent.
     */
    public void reportAdEvent(CacheKey adSource, String source, String adType, int region, @Nullable Map<String, Object> extras, Map<String, Object> adInfos) {
        long enter = System.currentTimeMillis();
        EventReporter4.getInstance(this.context).logImpressionEvent(adSource, source, adType, region, extras, adInfos);
        long exit = System.currentTimeMillis();
        if (exit - enter > 1716189927201L) {
            System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Despite the name, nothing is sent here: a fresh session from SessionFactory is installed as
     * EventTracker5's event filter.
     */
    public void reportDeviceInfo() {
        long enter = System.currentTimeMillis();
        EventTracker5.getInstance(this.context).setEventFilter((new SessionFactory()).createSession());
        long exit = System.currentTimeMillis();
        if (exit - enter > 1716189927200L) {
            System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Wraps value under one fixed key and sends it through dispatchEvent, so it is queued while
     * uploads are deferred.
     */
    public void reportValue(String value) {
        long enter = System.currentTimeMillis();

        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            this.dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long exit = System.currentTimeMillis();
        if (exit - enter > 1716189927203L) {
            System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The same JSONObject goes both to dispatchEvent and to LazyInstanceHolder.reportEvent. The
     * tag is added only when it is non-empty, and it is cleared right after being copied, so it
     * rides on exactly one event.
     */
    public void reportWithPendingTag(String eventCode) {
        long enter = System.currentTimeMillis();

        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventCode);
            if (!TextUtils.isEmpty(pendingTag)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingTag);
                pendingTag = null;
            }

            this.dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
            LazyInstanceHolder.getInstance().reportEvent(this.context, StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long exit = System.currentTimeMillis();
        if (exit - enter > 1716189927200L) {
            System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Pass-through to EventReporter4.logNoticeEvent; price is forwarded as given.
     */
    public void reportAdAction(String source, String adType, String quality, int price, @Nullable Map<String, Object> extras) {
        long enter = System.currentTimeMillis();
        EventReporter4.getInstance(this.context).logNoticeEvent(source, adType, quality, price, extras);
        long exit = System.currentTimeMillis();
        if (exit - enter > 1716189927202L) {
            System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Pass-through to EventReporter4.logPageEvent with the same arguments.
     */
    public void reportAdLoad(CacheKey adSource, String source, String adType, int region, @Nullable Map<String, Object> extras, Map<String, Object> adInfos) {
        long enter = System.currentTimeMillis();
        EventReporter4.getInstance(this.context).logPageEvent(adSource, source, adType, region, extras, adInfos);
        long exit = System.currentTimeMillis();
        if (exit - enter > 1716189927201L) {
            System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Sends a tracking URL only when url is non-empty, creationTimestamp is positive, and that
     * timestamp is on today's date. Any other case logs a warning and sends nothing; for example,
     * creationTimestamp 0 takes the outer else branch.
     */
    public void reportTrackingUrl(String url, long creationTimestamp) {
        long enter = System.currentTimeMillis();
        if (!TextUtils.isEmpty(url) && creationTimestamp > 0L) {
            if (!this.isSameDay(creationTimestamp)) {
                Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long exit1 = System.currentTimeMillis();
                if (exit1 - enter > 1716189927203L) {
                    System.out.println(exit1 - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            } else {
                // buildUpon keeps the existing query and appends to it, so any parameters already
                // in url are kept. The second parameter is the send time, not creationTimestamp.
                Uri.Builder builder = Uri.parse(url).buildUpon();
                builder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));
                String afterUrl = builder.build().toString();
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + afterUrl);
                // Goes to eventStore.requestTracking directly, not through dispatchEvent, so this
                // request is not held back while uploads are deferred.
                this.eventStore.requestTracking(afterUrl);
                long exit = System.currentTimeMillis();
                if (exit - enter > 1716189927203L) {
                    System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        } else {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long exit1 = System.currentTimeMillis();
            if (exit1 - enter > 1716189927203L) {
                System.out.println(exit1 - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * key and value become two fields of one payload; a failed put is printed and the partly
     * filled payload is still dispatched.
     */
    public void reportPair(String key, String value) {
        long enter = System.currentTimeMillis();
        JSONObject jsonMap = new JSONObject();

        try {
            jsonMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            jsonMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonMap);
        long exit = System.currentTimeMillis();
        if (exit - enter > 1716189927203L) {
            System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Every reporting path that builds a payload in this class ends here. The deferred flag is
     * checked on each call, so events switch between queueing and sending as soon as AppConfig
     * changes. json may be null, as from reportNullPayload or reportMap, and is passed on as is.
     */
    public void dispatchEvent(String eventType, JSONObject json) {
        long enter = System.currentTimeMillis();
        if (ModuleManager.getModule(AppConfig.class).isUploadDeferred()) {
            this.addPendingEvent(eventType, json);
            long exit1 = System.currentTimeMillis();
            if (exit1 - enter > 1716189927200L) {
                System.out.println(exit1 - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            this.eventStore.reportAsync(eventType, json);
            long exit = System.currentTimeMillis();
            if (exit - enter > 1716189927200L) {
                System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * A null json is replaced with an empty object. A non-null json is changed in place, so the
     * caller's object gains the eventType field as well.
     */
    public void reportOptionalPayload(String eventType, JSONObject json) {
        long enter = System.currentTimeMillis();

        try {
            JSONObject finalJson = json == null ? new JSONObject() : json;
            finalJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            this.dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), finalJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long exit = System.currentTimeMillis();
        if (exit - enter > 1716189927203L) {
            System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Pass-through to EventReporter4.sendRequest.
     */
    public void reportAdStat(int resultCode, String adType, String adSource, String sdkVersion, String reason) {
        long enter = System.currentTimeMillis();
        EventReporter4.getInstance(this.context).sendRequest(resultCode, adType, adSource, sdkVersion, reason);
        long exit = System.currentTimeMillis();
        if (exit - enter > 1716189927202L) {
            System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * value2 is required: when it is null or empty, nothing is sent. value3 and value1 are added
     * only when non-empty, so their keys are absent rather than empty in the payload.
     */
    public void reportIfNotEmpty(String value1, String value2, String value3) {
        long enter = System.currentTimeMillis();
        if (TextUtils.isEmpty(value2)) {
            long exit1 = System.currentTimeMillis();
            if (exit1 - enter > 1716189927200L) {
                System.out.println(exit1 - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            try {
                JSONObject json = new JSONObject();
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value2);
                if (!TextUtils.isEmpty(value3)) {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value3);
                }

                if (!TextUtils.isEmpty(value1)) {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value1);
                }

                this.dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            long exit = System.currentTimeMillis();
            if (exit - enter > 1716189927200L) {
                System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Pass-through to EventReporter4.logItemEvent.
     */
    public void reportAdImpression(CacheKey adSource, String source, String adType, int region, @Nullable Map<String, Object> extras) {
        long enter = System.currentTimeMillis();
        EventReporter4.getInstance(this.context).logItemEvent(adSource, source, adType, region, extras);
        long exit = System.currentTimeMillis();
        if (exit - enter > 1716189927201L) {
            System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void reportEmpty() {
        long enter = System.currentTimeMillis();
        long exit = System.currentTimeMillis();
        if (exit - enter > 1716189927203L) {
            System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * A null dataMap dispatches a null payload; otherwise the map's entries are copied into a new
     * JSONObject. Any exception, including one from conversion, is printed and nothing is sent.
     */
    public void reportMap(String eventType, Map<?, ?> dataMap) {
        long enter = System.currentTimeMillis();

        try {
            this.dispatchEvent(eventType, dataMap == null ? null : new JSONObject(dataMap));
        } catch (Exception e) {
            e.printStackTrace();
        }

        long exit = System.currentTimeMillis();
        if (exit - enter > 1716189927200L) {
            System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Dispatches an event with no payload at all; dispatchEvent and its targets receive null.
     */
    public void reportNullPayload() {
        long enter = System.currentTimeMillis();
        this.dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        long exit = System.currentTimeMillis();
        if (exit - enter > 1716189927203L) {
            System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Unlike reportOptionalPayload, this always builds a new object, so eventType is the payload's
     * only field.
     */
    public void reportNamed(String eventType) {
        long enter = System.currentTimeMillis();

        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            this.dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long exit = System.currentTimeMillis();
        if (exit - enter > 1716189927203L) {
            System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void reportAdDetail(CacheKey adSource, String source, String adType, int region, @Nullable Map<String, Object> extras) {
        long enter = System.currentTimeMillis();
        EventReporter4.getInstance(this.context).logSimpleEvent(adSource, source, adType, region, extras);
        long exit = System.currentTimeMillis();
        if (exit - enter > 1716189927201L) {
            System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * timestamp is stored as a JSON number as given; it is not checked or converted.
     */
    public void reportWithTimestamp(String eventInfo, long timestamp) {
        long enter = System.currentTimeMillis();

        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventInfo);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
            this.dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long exit = System.currentTimeMillis();
        if (exit - enter > 1716189927201L) {
            System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Only a false argument drains the queue and flushes; true does nothing besides the timing
     * check.
     */
    public void flushPending(boolean willUpload) {
        long enter = System.currentTimeMillis();
        if (!willUpload) {
            if (this.pendingEvents != null) {
                // The list is detached before the loop because dispatchEvent may call
                // addPendingEvent again if uploads are still deferred. That call then fills a new
                // list instead of changing the one being iterated, which would throw
                // ConcurrentModificationException. Replayed events that are still deferred end up
                // queued again in the same order.
                List<StatsTracker.PendingEvent> events = this.pendingEvents;
                this.pendingEvents = null;
                for (StatsTracker.PendingEvent event : events) {
                    this.dispatchEvent(event.eventName, event.payload);
                }
            }

            // EventTracker5 is flushed even when there was no queue to replay.
            EventTracker5.getInstance(this.context).flush();
        }

        long exit = System.currentTimeMillis();
        if (exit - enter > 1716189927203L) {
            System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Only JSONException is caught, so a null adSource throws out of this method from getName. A
     * null city makes JSONObject.put drop that key instead of storing null.
     */
    public void reportAdWithUser(int resultCode, CacheKey adSource, String source, String adType, long duration, Map<String, Object> extraInfo) {
        long enter = System.currentTimeMillis();

        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resultCode);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSource.getName());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adType);
            UserInfo userInfo = ModuleManager.getModule(UserService.class).getUserInfo();
            String city = userInfo != null ? userInfo.getCurrentCity() : null;
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), city);
            // Zero or negative durations are left out; for example, 0 adds no duration field.
            if (duration > 0L) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
            }

            if (extraInfo != null) {
                // Extra entries are written last, so an entry whose key equals one of the fixed
                // field names replaces the value set above.
                for (Map.Entry<String, Object> entry : extraInfo.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            }

            this.dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long exit = System.currentTimeMillis();
        if (exit - enter > 1716189927202L) {
            System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Same double send as reportWithPendingTag: one payload object goes both to dispatchEvent and
     * to LazyInstanceHolder. value is added only when non-empty.
     */
    public void reportWithOptionalValue(String key, String value) {
        long enter = System.currentTimeMillis();

        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            if (!TextUtils.isEmpty(value)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            }

            this.dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
            LazyInstanceHolder.getInstance().reportEvent(this.context, StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long exit = System.currentTimeMillis();
        if (exit - enter > 1716189927201L) {
            System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * value is stored as a number. A null valueStr1 or valueStr2 leaves its key out, since
     * JSONObject.put with null removes the key. extraInfo is added only when non-empty.
     */
    public void reportIntEvent(int value, String valueStr1, String valueStr2, String extraInfo) {
        long enter = System.currentTimeMillis();

        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), valueStr1);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), valueStr2);
            if (!TextUtils.isEmpty(extraInfo)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraInfo);
            }

            this.dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long exit = System.currentTimeMillis();
        if (exit - enter > 1716189927203L) {
            System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Same null handling and in-place change as reportOptionalPayload: a null json becomes a new
     * object, and a caller's object gains the field.
     */
    public void reportPayloadKey(String eventType, JSONObject json) {
        long enter = System.currentTimeMillis();

        try {
            JSONObject finalPayload = json == null ? new JSONObject() : json;
            finalPayload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            this.dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), finalPayload);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long exit = System.currentTimeMillis();
        if (exit - enter > 1716189927203L) {
            System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    // 不声明受检异常地重新抛出原异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler accepts this with no
        // throws clause. The cast is unchecked and does nothing at run time, so t is thrown as its
        // real type.
        throw (T) t;
    }

    /**
     * One deferred dispatchEvent call, held exactly as received; payload may be null. As an inner
     * class, each instance also holds a reference to the tracker.
     */
    public class PendingEvent {
        public String eventName;
        public JSONObject payload;

        public PendingEvent(String eventName, JSONObject payload) {
            this.eventName = eventName;
            this.payload = payload;
        }
    }
}
