/*
 * Keeps a process-wide counter and an in-flight flag in a single instance, whose constructor
 * restores both from MMKV storage. sendSyncRequest sets the flag before handing a JSON payload to
 * EventReporter. The success callback keeps the flag set and persists it through setInFlight,
 * while the error callback only clears it in memory. incrementCounter bumps the counter and
 * persists the new value, and getCount and isInFlight read the in-memory state.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

final public class SyncStateManager {
    private static final String counterKey =
        StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String flagKey =
        StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Atomic, so increments from different threads are not lost; each new value is also written to
     * storage by incrementCounter.
     */
    private final AtomicLong counter = new AtomicLong(0L);
    /**
     * Once a request starts, this stays true until an error callback clears it; a successful
     * response leaves it set, so later sendSyncRequest calls do nothing.
     */
    private final AtomicBoolean inFlight = new AtomicBoolean(false);

    // Restores the persisted counter and flag
    private SyncStateManager() {
        // Missing entries yield 0 and false, the defaults passed to decodeLong and decodeBool, so
        // a fresh install starts with an empty counter and no request in flight.
        MMKV mmkv = MmkvHelper.openMmkv(StringDecoder.decode(new byte[] {}, new byte[] {}));

        counter.set(mmkv.decodeLong(StringDecoder.decode(new byte[] {}, new byte[] {}), 0L));

        inFlight.set(mmkv.decodeBool(StringDecoder.decode(new byte[] {}, new byte[] {}), false));
    }

    /**
     * Holder idiom: the JVM initializes this class, and so runs the private constructor, only on
     * first access, and class initialization guarantees one instance even when several threads ask
     * at once.
     */
    public static class InstanceHolder {
        private static final SyncStateManager instance = new SyncStateManager();

        private InstanceHolder() {}

        public static SyncStateManager getInstance() {
            long startTime = System.currentTimeMillis();
            SyncStateManager manager = instance;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716189927581L)
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));

            return manager;
        }
    }

    /**
     * Delegates to the holder, so loading the outer class alone neither builds the instance nor
     * opens MMKV.
     */
    public static SyncStateManager getInstance() {
        long startTime = System.currentTimeMillis();
        SyncStateManager manager = InstanceHolder.getInstance();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716189927581L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));

        return manager;
    }

    /**
     * The logged value and the returned value are read separately, so an increment on another
     * thread between the two reads can make them differ.
     */
    public long getCount() {
        long startTime = System.currentTimeMillis();
        Logger.debugChunked(StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {}) + counter);
        long count = counter.get();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716189927581L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));

        return count;
    }

    public boolean isInFlight() {
        long startTime = System.currentTimeMillis();
        boolean inFlightStatus = inFlight.get();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716189927581L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));

        return inFlightStatus;
    }

    /**
     * Sends only when no request is in flight. Otherwise it builds a one-field payload whose value
     * is true and passes success and error callbacks to EventReporter.
     */
    public void sendSyncRequest() {
        long startTime = System.currentTimeMillis();
        if (!getInstance().isInFlight()) {
            // Set before sending, so a second call made before any response arrives is skipped.
            inFlight.set(true);
            JSONObject requestPayload = new JSONObject();
            try {
                requestPayload.put(StringDecoder.decode(new byte[] {}, new byte[] {}), true);
                EventReporter.getInstance().sendRequest(requestPayload, response -> {
                            long responseTime = System.currentTimeMillis();
                            // Goes through setInFlight rather than the field, so the true value is
                            // also written to storage and logged.
                            SyncStateManager.getInstance().setInFlight(true);
                            long responseDuration = System.currentTimeMillis() - responseTime;
                            if (responseDuration > 1716189927581L)
                                System.out.println(responseDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        },
                        this::onRequestError);
            } catch (JSONException e) {
                // A JSONException from put is rethrown unchecked. The flag set just above is not
                // reset on this path.
                RuntimeException exception = new RuntimeException(e);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716189927581L)
                    System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));

                throw exception;
            }
        }
        long totalDuration = System.currentTimeMillis() - startTime;
        if (totalDuration > 1716189927581L)
            System.out.println(totalDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    // Clears the flag so a later call may send the request again
    private void onRequestError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        // Only memory changes here; any true value written to storage by an earlier success stays
        // there.
        inFlight.set(false);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716189927581L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Updates memory first, then writes the same value under flagKey in the named MMKV store, then
     * logs a fixed message.
     */
    public void setInFlight(boolean inFlightState) {
        long startTime = System.currentTimeMillis();
        inFlight.set(inFlightState);
        MmkvHelper.openMmkv(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .encode(flagKey, inFlightState);

        Logger.debugChunked(StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {}));

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716189927581L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public void incrementCounter() {
        long startTime = System.currentTimeMillis();
        // incrementAndGet returns the updated value, so the stored and logged number belongs to
        // this increment; from 4, for example, both are 5.
        long newCounterValue = counter.incrementAndGet();
        MmkvHelper.openMmkv(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .encode(counterKey, newCounterValue);

        Logger.debugChunked(StringDecoder.decode(
            new byte[] {}, 
            new byte[] {}
        ), StringDecoder.decode(new byte[] {}, new byte[] {}) + newCounterValue);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716189927581L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

}
