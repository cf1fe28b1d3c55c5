/*
 * Resolves a device OAID through one of two lookup backends and passes the outcome to AppSdk,
 * AdPolicy and EventReporter. A caller goes through getInstance and then fetchOaid, which takes
 * one of four branches: serve the cached value, take the retry branch, drop a duplicate call, or
 * start a reported lookup through requestOaid. requestOaid uses OpenIdManager when the SDK config
 * carries an ad hint and MiitHelper otherwise. In silent mode a success only refreshes the cache
 * and a failure is dropped; otherwise every result goes through reportResult, and successes also
 * go through onOaidReady. The static requestStartTime marks a reported lookup as in flight from
 * fetchOaid until reportResult resets it, while the reported and pendingRetry flags are read from
 * preferences at construction and written back as they change.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Obtains the device OAID, caches it in preferences and reports the outcome
 * of the first lookup once.
 * Each method measures its own run time and prints it only above a fixed
 * threshold.
 */
public class OaidFetcher {
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile OaidFetcher instance;

    private PrefsStore prefs;               // persists OAID and one-shot flags
    /**
     * -1 means no reported lookup is pending. fetchOaid sets it to SystemClock.elapsedRealtime()
     * and reportResult subtracts it to get the cost, then resets it. Because it is public and
     * static, it is shared by all instances.
     */
    public static long requestStartTime = -1L;
    private boolean fetchInProgress = false; // the silent background fetch was already started
    /**
     * Loaded from prefs in the constructor and afterwards updated only by silent successes. A
     * non-empty value makes fetchOaid skip the reported lookup.
     */
    private String cachedOaid;
    private boolean reported;                // lookup result already reported (persisted)
    /**
     * Set and persisted when a reported lookup ends with code 500 while the network is connected.
     * Once it is true, each fetchOaid call without a cached OAID takes the retry branch instead of
     * a new reported lookup.
     */
    private boolean pendingRetry;

    public OaidFetcher(Context context) {
        // All three states are restored from the same preferences store, so values written by an
        // earlier instance carry over to this one.
        prefs = new PrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        cachedOaid = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        reported = prefs.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        pendingRetry = prefs.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /** Starts a silent background fetch of the OAID, at most once per instance. */
    private void startFetch(Context context) {
        // Each method records a wall-clock start and, before every return, prints the elapsed
        // milliseconds with a suffix only when they exceed the fixed constant. This printing never
        // changes a result.
        long startTime = System.currentTimeMillis();
        if (fetchInProgress) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927632L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Set before the lookup, so any later call returns at the guard above whether or not the
        // first lookup has finished. Nothing in this class resets it.
        fetchInProgress = true;
        requestOaid(context, true, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927632L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Logs the lookup result and reports it as an event once; the reported flag is persisted. */
    private void reportResult(Context context, int resultCode, String oaid) {
        long startTime = System.currentTimeMillis();
        // For a lookup started at elapsedRealtime 10000 and reported at 10350, cost is 350 ms.
        // Reported lookups only start from fetchOaid, which sets requestStartTime first.
        long cost = SystemClock.elapsedRealtime() - requestStartTime;
        Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cost + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
        // Reset before the reported check, so a later fetchOaid can start a new lookup even when
        // no event is sent.
        requestStartTime = -1L;
        if (reported) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927632L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject eventData = new JSONObject();
        try {
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cost);
            // The success flag is true only for code 200, which the success callbacks pass.
            // Failure callbacks forward the backend's error code, and 1008611 comes from the
            // manufacturer check.
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resultCode == 200);
            if (resultCode == 200) {
                // Success: record the identifier.
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
            } else {
                // Failure: record an error type for the result code.
                String errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
                // Result codes outside the five listed cases keep the default error type set
                // above.
                switch (resultCode) {
                    case 500:
                        errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008611: // manufacturer excluded before any lookup
                        errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008615:
                        errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008612:
                        errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008613:
                        errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        break;
                }
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorType);
            }
        } catch (JSONException e) {
            // If a put fails, the event is still logged below with the fields added before the
            // failure.
            e.printStackTrace();
        }
        EventReporter.getInstance().logEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
        // Persisted, so later instances built from the same prefs also skip the event.
        prefs.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        reported = true;
        // Only a 500 with a connected network arms the retry. Other failures, and a 500 while
        // offline, leave pendingRetry unchanged.
        if (resultCode == 500 && DeviceInfo.isNetworkConnected(context)) {
            pendingRetry = true;
            prefs.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927632L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Returns the singleton instance, creating it on first access. */
    public static OaidFetcher getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        // The first read is taken without the lock and repeated inside it. The context is used
        // only by the call that builds the instance, and later contexts are ignored.
        OaidFetcher result = instance;
        if (result == null) {
            try {
                synchronized (OaidFetcher.class) {
                    result = instance;
                    if (result == null) {
                        result = new OaidFetcher(context);
                        instance = result;
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927632L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The same throwable is rethrown. Because instance is assigned only after the
                // constructor returns, a failed construction leaves it null and the next call
                // tries again.
                throw e;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927632L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * @param silent when true, only caches the OAID and reports nothing
     * (used for the background fetch).
     */
    private void requestOaid(final Context context, final boolean silent, final Runnable callback) {
        long startTime = System.currentTimeMillis();
        final AdSourceConfig config = AppSdk.getConfig();
        // shouldSkipRequest returns false, so the backend choice rests only on a non-null config
        // with a non-empty ad hint.
        if (!shouldSkipRequest() && config != null && !TextUtils.isEmpty(config.getAdHint())) {
            new OpenIdManager(new OpenIdManager.Callback2() {
                @Override
                public void onFailure(int errorCode) {
                    long callbackStart = System.currentTimeMillis();
                    // A silent failure is dropped. A reported failure is reported and then
                    // scheduleRequest(4) is called, as on the other failure paths.
                    if (!silent) {
                        reportResult(context, errorCode, "");
                        AdPolicy.getInstance().scheduleRequest(4);
                    }
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1716189927631L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(@NonNull String oaid) {
                    long callbackStart = System.currentTimeMillis();
                    // A silent success sets the SDK flag, the in-memory cache and prefs, but
                    // reports nothing and runs no callback.
                    if (silent) {
                        AppSdk.putDeviceFlag(oaid);
                        cachedOaid = oaid;
                        prefs.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
                    } else {
                        // reportResult runs before onOaidReady, so the event is logged and
                        // requestStartTime is reset before the caller's listener runs.
                        reportResult(context, 200, oaid);
                        onOaidReady(oaid, callback);
                    }
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1716189927631L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }).init(context, config.getAdHint());
        } else {
            // The manufacturers checked below get no lookup at all.
            String manufacturer = Build.MANUFACTURER == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : Build.MANUFACTURER.trim();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)
                    || StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                // An excluded device never reaches MiitHelper. In reported mode it gets code
                // 1008611, so the lookup still ends through reportResult and requestStartTime is
                // reset.
                if (!silent) {
                    reportResult(context, 1008611, "");
                    AdPolicy.getInstance().scheduleRequest(4);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927632L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // These callbacks follow the same silent and reported handling as the OpenIdManager
            // callbacks above.
            new MiitHelper(new MiitHelper.Listener() {
                @Override
                public void onOaidFailed(int errorCode) {
                    long callbackStart = System.currentTimeMillis();
                    if (!silent) {
                        reportResult(context, errorCode, "");
                        AdPolicy.getInstance().scheduleRequest(4);
                    }
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1716189927632L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onOaidReceived(@NonNull String oaid) {
                    long callbackStart = System.currentTimeMillis();
                    if (silent) {
                        AppSdk.putDeviceFlag(oaid);
                        cachedOaid = oaid;
                        prefs.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
                    } else {
                        reportResult(context, 200, oaid);
                        onOaidReady(oaid, callback);
                    }
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1716189927632L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }).start(context);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927632L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Always false; the configured lookup is never skipped. */
    private boolean shouldSkipRequest() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927632L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Uses the cached OAID if present; if a failure was flagged, reports code 4
     * and fetches in the background; otherwise starts the OAID lookup.
     *
     * @param listener optional caller callback executed after the OAID is applied.
     */
    public void fetchOaid(Context context, Runnable listener) {
        long startTime = System.currentTimeMillis();
        // A cached OAID is served at once and refreshed in the background. The refresh only
        // rewrites the cache and prefs, so the listener runs once, with the cached value.
        if (!TextUtils.isEmpty(cachedOaid)) {
            // Use the cached OAID and also launch a silent refresh.
            Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedOaid);
            onOaidReady(cachedOaid, listener);
            startFetch(context);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927632L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Checked only when no OAID is cached. Here no lookup is reported and the listener never
        // runs; the silent fetch may fill cachedOaid for a later call.
        if (pendingRetry) {
            Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPolicy.getInstance().scheduleRequest(4);
            startFetch(context);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927632L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A dropped call's listener is never run. Only the call that started the lookup has its
        // listener passed on.
        if (requestStartTime != -1L) {
            // A request is already in flight; avoid issuing duplicates.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927632L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Set before requestOaid so that reportResult, reached from its callbacks, always has a
        // start time to subtract.
        requestStartTime = SystemClock.elapsedRealtime();
        requestOaid(context, false, listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927632L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The SDK flag is set before the listener runs; then the value is saved to prefs and
     * scheduleRequest(3) is called. cachedOaid is not updated here, so within this instance the
     * next fetchOaid misses the cache unless a silent fetch has filled it.
     */
    private void onOaidReady(String oaid, Runnable listener) {
        long startTime = System.currentTimeMillis();
        AppSdk.putDeviceFlag(oaid);
        if (listener != null) {
            listener.run();
        }
        prefs.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
        AdPolicy.getInstance().scheduleRequest(3);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927632L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
