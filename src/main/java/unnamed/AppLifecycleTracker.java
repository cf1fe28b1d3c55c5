/*
 * Tracks activity lifecycle callbacks to report a session-start event after the app has been away
 * long enough. onActivityPaused stamps the current time into sessionTimer, and the next
 * onActivityStarted compares against that stamp through isSessionExpired. When the gap is too
 * long, it saves a first-open time if none exists, clears the flag store's flag, and sends a JSON
 * event through the EventReporter singleton. The remaining callbacks only time their own empty
 * bodies.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * False until the first expired-session event is sent, so only that first event carries false
     * and every later one carries true.
     */
    private boolean hasReportedStart = false;

    /**
     * Holds the formatted first-open time; getString and putString take no key, so it holds a
     * single value.
     */
    private KeyValueStore2 preferenceStore = new KeyValueStore2();

    private FlagStore flagStore = new FlagStore();

    /**
     * Shared between onActivityPaused, which writes the last update time, and isSessionExpired,
     * which reads it with the refresh interval.
     */
    private CachedTimestampStore sessionTimer = new CachedTimestampStore();

    /**
     * Expired means the absolute gap between now and the last update is strictly greater than the
     * refresh interval; for example, last update 10,000, now 70,000 and interval 30,000 give
     * 60,000 > 30,000, so true, while a gap of exactly 30,000 gives false.
     */
    private boolean isSessionExpired() {

        long startTime = System.currentTimeMillis();

        // The current time is clamped to a fixed lower bound before comparing
        long now = Math.max(System.currentTimeMillis(), 946656000000L);
        // Math.abs makes a stored time later than now count by its distance as well, instead of
        // giving a negative gap that could never expire.
        boolean expired = Math.abs(now - sessionTimer.getLastUpdateTime()) > sessionTimer.getRefreshInterval();

        Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + expired);

        long elapsedTime = System.currentTimeMillis() - startTime;
        // The timing line is printed only when the elapsed milliseconds exceed this constant.
        if (elapsedTime > 1716189927740L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    /**
     * Writes only when the stored string is null or empty (TextUtils.isEmpty treats both as
     * empty), so the first recorded open time is never overwritten.
     */
    private void saveFirstOpenTime() {

        long startTime = System.currentTimeMillis();

        if (TextUtils.isEmpty(preferenceStore.getString())) {
            preferenceStore.putString(DateFormatUtil.formatMillis(System.currentTimeMillis(), StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716189927740L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        long startTime = System.currentTimeMillis();


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716189927740L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

        long startTime = System.currentTimeMillis();


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716189927740L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

        long startTime = System.currentTimeMillis();

        // This stamp is what the next onActivityStarted measures from, whichever activity it
        // belongs to.
        sessionTimer.setLastUpdateTime(System.currentTimeMillis());


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716189927740L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

        long startTime = System.currentTimeMillis();


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716189927740L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        long startTime = System.currentTimeMillis();


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716189927740L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

        long startTime = System.currentTimeMillis();

        try {
            // Nothing below runs unless the time since the last pause exceeds the refresh
            // interval.
            if (this.isSessionExpired()) {
                this.saveFirstOpenTime();

                if (flagStore.isFlagEnabled()) {
                    flagStore.setFlag(false);
                }

                JSONObject eventData = new JSONObject();
                // Records the value from before this report, so the first event sends false.
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasReportedStart);

                // Any failure adding the class name is swallowed, so the event is still sent
                // without that field.
                try {
                    eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getClass().getName());
                } catch (Exception ignored) {
                }

                EventReporter.getInstance().logEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
                // Set only after logEventWithData returns; a JSONException at the first put jumps
                // to the catch and leaves the flag unchanged.
                this.hasReportedStart = true;
            }
        } catch (JSONException e) {
            // The exception is printed and not rethrown, so the callback always finishes its
            // timing block.
            e.printStackTrace();
        }


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716189927740L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

        long startTime = System.currentTimeMillis();


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716189927740L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
