/*
 * Builds JSON analytics events and hands each one, under a decoded event name, to
 * EventReporter5.reportEvent, while tracking a float progress stage and a few millisecond
 * timestamps in static fields. Every report method starts from createEvent, which writes a label,
 * an integer type and the isEnabled result, then optionally adds fields through addTimings,
 * addReferrer, addPauseDuration, addNetworkType or putOptionalFields before sending. Many events
 * are guarded by an AtomicBoolean compareAndSet so they go out at most once per process, and some
 * guards are shared between methods, so only the first caller of the group sends. Startup and stop
 * must be ordered: a stop that arrives before the startup event is parked in pendingStart and
 * replayed by reportStartup. Only the guards are atomic; the stage, referrer and timestamp fields
 * are ordinary static fields.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsReporter {

    /**
     * Decoded once during class initialization and exposed as a public constant.
     */
    public static final String primaryKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String secondaryKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * Lazily loads the flag from UserPrefs on the first call and returns the cached value
     * afterwards; because resetCachedFlag stores false rather than null, preferences are never
     * read again after a reset.
     */
    public static boolean isEnabled() {
        if (cachedFlag == null) {
            cachedFlag = UserPrefs.getInstance().isNotDefaultValue();
        }
        return cachedFlag;
    }

    /**
     * Set by reportStop when a stop arrives before startSent is true; reportStartup reads it and
     * replays the stop once startup has been sent.
     */
    public static final AtomicBoolean pendingStart = new AtomicBoolean(false);
    /**
     * Gates reportStartup and also tells reportStop whether the stop can be sent now or must be
     * deferred.
     */
    public static final AtomicBoolean startSent = new AtomicBoolean(false);
    /**
     * Makes the stop event one-shot, including when reportStop is reached both through deferral
     * and directly.
     */
    public static final AtomicBoolean stopSent = new AtomicBoolean(false);
    /**
     * Shared by reportAlert and reportWarning, so whichever passes its stage check first is the
     * only one of the two ever sent.
     */
    public static final AtomicBoolean warningSent = new AtomicBoolean(false);
    /**
     * Shared by reportMergedFirst, reportMergedSecond and reportMergedThird; only the first of the
     * three to run sends, and it alone decides whether the stage becomes 4.2, 4.1 or 4.3.
     */
    public static final AtomicBoolean payloadSent = new AtomicBoolean(false);
    /**
     * Shared by reportDisabledChanged and reportEnabledChanged, so only one of the two events is
     * sent per process.
     */
    public static final AtomicBoolean flagSent = new AtomicBoolean(false);
    /**
     * One-shot guard for reportIdle.
     */
    public static final AtomicBoolean resumeSent = new AtomicBoolean(false);
    /**
     * One-shot guard for reportLaunch.
     */
    public static final AtomicBoolean launchSent = new AtomicBoolean(false);
    /**
     * One-shot guard for reportVisibility, which also starts the launch clock.
     */
    public static final AtomicBoolean backgroundSent = new AtomicBoolean(false);
    public static final AtomicBoolean extraSent = new AtomicBoolean(false);

    /**
     * Last stage written by a report method; starts at 0, and reportAlert and reportWarning
     * compare it against stageCode1, stageCode7 and stageCode8 to decide whether to send.
     */
    public static float currentStage = 0.0f;

    /**
     * Field names spell the digits of their values, so stageCode231 is 2.31f; values are compared
     * numerically, which places 2.31 after 2.3 and before 2.4.
     */
    public static final float stageCode1 = 1.0f;
    public static final float stageCode2 = 2.0f;
    public static final float stageCode10 = 10.0f;
    public static final float stageCode43 = 4.3f;
    public static final float stageCode211 = 2.11f;
    public static final float stageCode231 = 2.31f;
    public static final float stageCode222 = 2.22f;
    public static final float stageCode7 = 7.0f;
    public static final float stageCode24 = 2.4f;
    public static final float stageCode22 = 2.2f;
    public static final float stageCode6 = 6.0f;
    public static final float stageCode51 = 5.1f;
    public static final float stageCode23 = 2.3f;
    public static final float stageCode52 = 5.2f;
    public static final float stageCode8 = 8.0f;
    public static final float stageCode42 = 4.2f;
    public static final float stageCode252 = 2.52f;
    public static final float stageCode9 = 9.0f;
    public static final float stageCode232 = 2.32f;
    public static final float stageCode41 = 4.1f;
    public static final float stageCode212 = 2.12f;
    public static final float stageCode221 = 2.21f;
    public static final float stageCode242 = 2.42f;
    public static final float stageCode251 = 2.51f;
    public static final float stageCode241 = 2.41f;
    public static final float stageCode21 = 2.1f;
    public static final float stageCode25 = 2.5f;
    public static final float stageCode3 = 3.0f;

    /**
     * Written only by setReferrer, where the first non-empty value wins; addReferrer skips it
     * while empty.
     */
    public static String referrer = "";

    /**
     * Null means the flag has not been loaded yet; isEnabled fills it on first use.
     */
    public static Boolean cachedFlag = null;

    /**
     * Each timestamp stays 0 until its mark method runs, and the mark methods only write when the
     * value is still 0, so the first call wins.
     */
    public static long sessionStartMillis = 0;
    public static long launchTimeMillis = 0;
    public static long foregroundStartMillis = 0;
    /**
     * Set when the stop event is sent; addPauseDuration measures from it and writes nothing while
     * it is 0.
     */
    public static long pauseStartMillis = 0;

    /**
     * Records the session start only once; addTimings subtracts this value, so if it was never set
     * the first timing written equals the current epoch time.
     */
    public static void markSessionStart() {
        if (sessionStartMillis == 0) {
            sessionStartMillis = System.currentTimeMillis();
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String message = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + sessionStartMillis;
        }
    }

    /**
     * Called from reportVisibility after the visibility event; addTimings writes its second
     * duration only once this is set.
     */
    public static void markLaunchTime() {
        if (launchTimeMillis == 0) {
            launchTimeMillis = System.currentTimeMillis();
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String message = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + launchTimeMillis;
        }
    }

    /**
     * Called from reportStartup after the startup event; reportStop uses it to add the time spent
     * since startup.
     */
    public static void markForegroundStart() {
        if (foregroundStartMillis == 0) {
            foregroundStartMillis = System.currentTimeMillis();
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String message = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + foregroundStartMillis;
        }
    }

    /**
     * Writes the referrer only when one has been set; a failing put is printed and swallowed so
     * the event is still sent without it.
     */
    public static void addReferrer(@NonNull JSONObject event) {
        if (event == null) return;
        if (!TextUtils.isEmpty(referrer)) {
            try {
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), referrer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds the time elapsed since the stop event, for example stop at 1000 and now 4500 gives
     * 3500; nothing is written before a stop has been sent.
     */
    public static void addPauseDuration(@NonNull JSONObject event) {
        if (event == null) return;
        try {
            if (pauseStartMillis > 0) {
                event.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), System.currentTimeMillis() - pauseStartMillis);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the clock once so both durations share the same now, for example session start 10000,
     * launch 12000 and now 15000 give 5000 and 3000.
     */
    public static void addTimings(@NonNull JSONObject event) {
        if (event == null) return;
        try {
            long now = System.currentTimeMillis();
            event.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), now - sessionStartMillis);
            // The launch-relative duration is skipped until markLaunchTime has run, so events
            // before the visibility report carry only the first timing.
            if (launchTimeMillis > 0) {
                event.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), now - launchTimeMillis);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks one of three decoded labels in priority order: the StoreSourceChecker result is tested
     * first, and the UserPrefs feature check only decides when that test fails.
     */
    public static void addNetworkType(@NonNull JSONObject event) {
        if (event == null) return;
        String networkLabel;
        if (StoreSourceChecker.isTrustedEnvironment(AppHelper2.getApplication())) {
            networkLabel = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
        } else if (UserPrefs.getInstance().isFeatureAvailable()) {
            networkLabel = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
        } else {
            networkLabel = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
        }
        try {
            event.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), networkLabel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each field is written only when its value is non-empty, so callers that pass "" as the
     * second value get only the first key.
     */
    public static void putOptionalFields(@NonNull JSONObject event, @NonNull String clazzValue, String methodValue) {
        if (event == null) return;
        try {
            if (!TextUtils.isEmpty(clazzValue)) {
                event.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), clazzValue);
            }
            if (!TextUtils.isEmpty(methodValue)) {
                event.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), methodValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies every top-level key of source into destination, replacing any key of the same name,
     * so options can override the label, type or flag set by createEvent.
     */
    public static void mergeJson(JSONObject destination, JSONObject source) {
        if (destination == null || source == null) return;
        try {
            Iterator<String> iterator = source.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object value = source.get(key);
                destination.put(key, value);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Always returns a new object, even if a put fails, in which case the fields written before
     * the failure remain; calling isEnabled here may trigger the first preference read.
     */
    @NonNull
    public static JSONObject createEvent(@NonNull String label, int type) {
        JSONObject event = new JSONObject();
        try {
            event.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), label);
            event.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), type);
            event.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), isEnabled());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return event;
    }

    /**
     * Keeps only the first non-empty referrer; null or empty arguments and any later value are
     * ignored.
     */
    public static void setReferrer(String newReferrer) {
        if (TextUtils.isEmpty(referrer) && !TextUtils.isEmpty(newReferrer)) {
            referrer = newReferrer;
        }
    }

    /**
     * Stores false instead of null, which pins isEnabled to false from now on.
     */
    public static void resetCachedFlag() {
        cachedFlag = false;
    }

    /**
     * Sent once; the pendingStart value is read before the event is built so the event records
     * whether a stop was already waiting.
     */
    public static void reportStartup() {
        if (startSent.compareAndSet(false, true)) {
            boolean deferredStop = pendingStart.get();
            JSONObject event = createEvent(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), 6);
            addNetworkType(event);
            try {
                event.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), deferredStop);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            EventReporter5.reportEvent(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), event);
            // Stage 6 and the foreground clock are set before any deferred stop runs, so that stop
            // sees a started foreground time and then moves the stage to 7.
            currentStage = stageCode6;
            markForegroundStart();
            // By now startSent is true, so the replayed stop passes reportStop's check instead of
            // being parked again.
            if (deferredStop) {
                stopReporting();
            }
        }
    }

    /**
     * The options are merged before addTimings, so timing keys overwrite same-named keys supplied
     * in options.
     */
    public static void reportMergedFirst(JSONObject options) {
        if (payloadSent.compareAndSet(false, true)) {
            JSONObject event = createEvent(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), 4);
            mergeJson(event, options);
            addTimings(event);
            EventReporter5.reportEvent(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), event);
            currentStage = stageCode42;
        }
    }

    /**
     * Not guarded, so it sends on every call; the flag selects one of two fixed encoded status
     * values and the stage becomes 2.51 or 2.52.
     */
    public static void reportSetting(boolean flag) {
        JSONObject event = createEvent(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), 51);
        String statusValue = flag
                ? StringDecoder.decode(
                new byte[]{-35, -94, -76, -43, -80, -68},
                new byte[]{}
        )
                : StringDecoder.decode(
                new byte[]{-34, -71, -86, -44, -113, -82},
                new byte[]{}
        );
        putOptionalFields(event, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), statusValue);
        EventReporter5.reportEvent(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), event);
        if (flag) {
            currentStage = stageCode251;
        } else {
            currentStage = stageCode252;
        }
    }

    /**
     * Ignored until some report has set the stage to at least 1; for example at stage 6 after
     * startup the alert is sent, while at stage 7 after a stop it is dropped.
     */
    public static void reportAlert(@NonNull String description) {
        if (currentStage < stageCode1) return;
        // Short-circuit order matters: when the stage is too high compareAndSet is not evaluated,
        // so warningSent stays false and a later reportWarning can still send.
        if (currentStage < stageCode7 && warningSent.compareAndSet(false, true)) {
            JSONObject event = createEvent(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), 9);
            addTimings(event);
            try {
                event.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), description);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            addReferrer(event);
            addPauseDuration(event);
            EventReporter5.reportEvent(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), event);
        }
    }

    /**
     * Unguarded report that moves the stage to 2.
     */
    public static void reportStageTwo() {
        JSONObject event = createEvent(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), 2);
        EventReporter5.reportEvent(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), event);
        currentStage = stageCode2;
    }

    /**
     * Same checks as reportAlert but with type 10 and an upper bound of 8, so a warning after the
     * stop has set stage 7 is still sent.
     */
    public static void reportWarning(@NonNull String description) {
        if (currentStage < stageCode1) return;
        if (currentStage < stageCode8 && warningSent.compareAndSet(false, true)) {
            JSONObject event = createEvent(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), 10);
            addTimings(event);
            try {
                event.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), description);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            addReferrer(event);
            addPauseDuration(event);
            EventReporter5.reportEvent(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), event);
        }
    }

    /**
     * Competes with reportEnabledChanged for flagSent; when this one wins the stage becomes 5.1.
     */
    public static void reportDisabledChanged(boolean flag) {
        if (flagSent.compareAndSet(false, true)) {
            JSONObject event = createEvent(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), 5);
            addTimings(event);
            try {
                event.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), flag);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            EventReporter5.reportEvent(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), event);
            currentStage = stageCode51;
        }
    }

    /**
     * Same as reportMergedFirst except the stage becomes 4.1 when this call wins payloadSent.
     */
    public static void reportMergedSecond(JSONObject options) {
        if (payloadSent.compareAndSet(false, true)) {
            JSONObject event = createEvent(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), 4);
            mergeJson(event, options);
            addTimings(event);
            EventReporter5.reportEvent(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), event);
            currentStage = stageCode41;
        }
    }

    /**
     * When this call wins flagSent the stage becomes 5.2 instead of 5.1.
     */
    public static void reportEnabledChanged(boolean flag) {
        if (flagSent.compareAndSet(false, true)) {
            JSONObject event = createEvent(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), 5);
            addTimings(event);
            try {
                event.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), flag);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            EventReporter5.reportEvent(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), event);
            currentStage = stageCode52;
        }
    }

    /**
     * Unguarded; the empty second value means putOptionalFields writes only the first key, and the
     * stage becomes 2.2.
     */
    public static void reportAppInfo() {
        JSONObject event = createEvent(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), 50);
        putOptionalFields(event, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), "");
        EventReporter5.reportEvent(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), event);
        currentStage = stageCode22;
    }

    /**
     * Sent at most once via resumeSent and leaves the stage unchanged.
     */
    public static void reportIdle() {
        if (resumeSent.compareAndSet(false, true)) {
            JSONObject event = createEvent(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), 5);
            EventReporter5.reportEvent(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), event);
        }
    }

    /**
     * Same shape as reportAppInfo but sets the stage to 2.1.
     */
    public static void reportDeviceInfo() {
        JSONObject event = createEvent(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), 50);
        putOptionalFields(event, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), "");
        EventReporter5.reportEvent(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), event);
        currentStage = stageCode21;
    }

    /**
     * Delegates to reportStop, so the same deferral and one-shot rules apply.
     */
    public static void forwardStopOne() {
        stopReporting();
    }

    /**
     * Also delegates to reportStop, with the same deferral and one-shot rules.
     */
    public static void forwardStopTwo() {
        stopReporting();
    }

    /**
     * Sets stage 1, the lowest value at which reportAlert and reportWarning stop returning early.
     */
    public static void reportStageOne() {
        JSONObject event = createEvent(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), 1);
        EventReporter5.reportEvent(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), event);
        currentStage = stageCode1;
    }

    /**
     * Sends on every call; the stage becomes 2.41 for true and 2.42 for false.
     */
    public static void reportOption(boolean flag) {
        JSONObject event = createEvent(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), 51);
        String statusValue = flag
                ? StringDecoder.decode(
                new byte[]{-35, -94, -76, -43, -80, -68},
                new byte[]{}
        )
                : StringDecoder.decode(
                new byte[]{-34, -71, -86, -44, -113, -82},
                new byte[]{}
        );
        putOptionalFields(event, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), statusValue);
        EventReporter5.reportEvent(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), event);
        if (flag) {
            currentStage = stageCode241;
        } else {
            currentStage = stageCode242;
        }
    }

    /**
     * Sends on every call; the stage becomes 2.31 for true and 2.32 for false.
     */
    public static void reportMode(boolean flag) {
        JSONObject event = createEvent(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), 51);
        String statusValue = flag
                ? StringDecoder.decode(
                new byte[]{-35, -94, -76, -43, -80, -68},
                new byte[]{}
        )
                : StringDecoder.decode(
                new byte[]{-34, -71, -86, -44, -113, -82},
                new byte[]{}
        );
        putOptionalFields(event, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), statusValue);
        EventReporter5.reportEvent(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), event);
        if (flag) {
            currentStage = stageCode231;
        } else {
            currentStage = stageCode232;
        }
    }

    /**
     * Sends on every call; the stage becomes 2.21 for true and 2.22 for false.
     */
    public static void reportStatus(boolean flag) {
        JSONObject event = createEvent(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), 51);
        String statusValue = flag
                ? StringDecoder.decode(
                new byte[]{-35, -94, -76, -43, -80, -68},
                new byte[]{}
        )
                : StringDecoder.decode(
                new byte[]{-34, -71, -86, -44, -113, -82},
                new byte[]{}
        );
        putOptionalFields(event, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), statusValue);
        EventReporter5.reportEvent(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), event);
        if (flag) {
            currentStage = stageCode221;
        } else {
            currentStage = stageCode222;
        }
    }

    /**
     * Sends on every call; the stage becomes 2.11 for true and 2.12 for false.
     */
    public static void reportSwitch(boolean flag) {
        JSONObject event = createEvent(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), 51);
        String statusValue = flag
                ? StringDecoder.decode(
                new byte[]{-35, -94, -76, -43, -80, -68},
                new byte[]{}
        )
                : StringDecoder.decode(
                new byte[]{-34, -71, -86, -44, -113, -82},
                new byte[]{}
        );
        putOptionalFields(event, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), statusValue);
        EventReporter5.reportEvent(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), event);
        if (flag) {
            currentStage = stageCode211;
        } else {
            currentStage = stageCode212;
        }
    }

    /**
     * Unguarded; writes only the first optional key and sets stage 2.4.
     */
    public static void reportLocale() {
        JSONObject event = createEvent(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), 50);
        putOptionalFields(event, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), "");
        EventReporter5.reportEvent(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), event);
        currentStage = stageCode24;
    }

    /**
     * Sent at most once via launchSent and leaves the stage unchanged.
     */
    public static void reportLaunch() {
        if (launchSent.compareAndSet(false, true)) {
            JSONObject event = createEvent(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), 5);
            EventReporter5.reportEvent(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), event);
        }
    }

    /**
     * Shared entry used by reportStartup to replay a deferred stop and by the two forward methods.
     */
    private static void stopReporting() {
        reportStop();
    }

    /**
     * Unguarded; writes only the first optional key and sets stage 2.3.
     */
    public static void reportTiming() {
        JSONObject event = createEvent(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), 50);
        putOptionalFields(event, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), "");
        EventReporter5.reportEvent(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), event);
        currentStage = stageCode23;
    }

    /**
     * When this call wins payloadSent the stage becomes 4.3.
     */
    public static void reportMergedThird(JSONObject options) {
        if (payloadSent.compareAndSet(false, true)) {
            JSONObject event = createEvent(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), 4);
            mergeJson(event, options);
            addTimings(event);
            EventReporter5.reportEvent(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), event);
            currentStage = stageCode43;
        }
    }

    /**
     * Unguarded; writes only the first optional key and sets stage 2.5.
     */
    public static void reportNetworkInfo() {
        JSONObject event = createEvent(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), 50);
        putOptionalFields(event, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), "");
        EventReporter5.reportEvent(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), event);
        currentStage = stageCode25;
    }

    /**
     * Sent once; after sending it sets stage 3 and starts the launch clock that addTimings uses
     * for its second duration.
     */
    public static void reportVisibility(boolean visible) {
        if (backgroundSent.compareAndSet(false, true)) {
            JSONObject event = createEvent(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), 3);
            try {
                event.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), visible);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            EventReporter5.reportEvent(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), event);
            currentStage = stageCode3;
            markLaunchTime();
        }
    }

    public static void reportStop() {
        // Until the startup event is sent, only remember the stop; reportStartup replays it.
        if (!startSent.get()) {
            pendingStart.set(true);
            return;
        }
        // The pause time is recorded before the event is built, so later alerts and warnings can
        // report the time since this stop.
        if (stopSent.compareAndSet(false, true)) {
            pauseStartMillis = System.currentTimeMillis();
            JSONObject event = createEvent(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), 7);
            addNetworkType(event);
            try {
                // The foreground duration is added only when reportStartup has recorded a
                // foreground start.
                if (foregroundStartMillis > 0) {
                    event.put(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ), System.currentTimeMillis() - foregroundStartMillis);
                }
                addReferrer(event);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            EventReporter5.reportEvent(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), event);
            // Stage 7 makes later reportAlert calls return early, while reportWarning still sends
            // below 8.
            currentStage = stageCode7;
        }
    }
}
