/*
 * Fetches a device open identifier through the Main SDK and reports one chosen id, or a failure
 * code, to a Callback2. init arms a 3000 ms timeout on the main looper, initializes Main, then
 * hands a task to ThreadUtils3 with a 200 ms delay. That task resets both ids, sets hmsEnabled
 * from DeviceInfo.isManufacturerMatchAlt(), and requests the open id (plus the HMS id when
 * enabled). Each listener stores its id and calls dispatch. dispatchResult waits until the needed
 * ids have arrived, cancels the timeout and prefers a valid HMS id.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

public class OpenIdManager {
    /**
     * Marker for "not received yet": dispatchResult compares both ids against it before choosing a
     * result.
     */
    private static final String PLACEHOLDER_ID = StringDecoder.decode(
            new byte[] {}, new byte[] {});

    /**
     * Passed to onFailure when the chosen token fails isInvalidId.
     */
    public static final int FAILURE_CODE = -1;

    /**
     * Passed to onFailure when the timeout task runs before any dispatch cancels it.
     */
    public static final int TIMEOUT_CODE = 500;

    /**
     * Delay in milliseconds given to ThreadUtils3 before the id requests start.
     */
    public static final int DELAY_MS = 200;

    /**
     * The timeout counts from init, so the 200 ms request delay uses part of this 3000 ms window.
     */
    private static final long TIMEOUT_MS = 3000L;

    /**
     * When true, dispatchResult also waits for hmsId. It is set before either request starts, so
     * the open-id listener already sees it.
     */
    private boolean hmsEnabled = false;
    private String openId = StringDecoder.decode(
            new byte[] {}, new byte[] {});

    private String hmsId = StringDecoder.decode(
            new byte[] {}, new byte[] {});

    /**
     * Nulled by onTimeout, so a result arriving after the timeout reaches no callback.
     */
    private Callback2 callback;

    /**
     * handler and timeoutTask are created in init and cleared by the first dispatch that gets past
     * the waiting checks.
     */
    private Handler handler;

    private Runnable timeoutTask;

    public OpenIdManager(Callback2 callback) {
        this.callback = callback;
    }

    /**
     * TextUtils.isEmpty covers null and "", and equals is called on the decoded constants, so a
     * null id gives true without throwing.
     */
    private boolean isInvalidId(String id) {
        long start0 = System.currentTimeMillis();
        boolean invalid = TextUtils.isEmpty(id) ||
                StringDecoder.decode(new byte[] {}, new byte[] {}).equals(id) ||
                StringDecoder.decode(new byte[] {}, new byte[] {}).equals(id) ||
                StringDecoder.decode(new byte[] {}, new byte[] {}).equals(id);
        long dur = System.currentTimeMillis() - start0;
        if (dur > 1716189927634L) {
            System.out.println(dur +
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return invalid;
    }

    public void init(Context context, String appId) {

        long s1 = System.currentTimeMillis();

        // Start a 3-second timeout check
        handler = new Handler(Looper.getMainLooper());
        // The timeout is posted before Main.init, so time spent in the SDK counts toward the 3000
        // ms.
        timeoutTask = () -> onTimeout();
        handler.postDelayed(timeoutTask, TIMEOUT_MS);
        // Main must be initialized before setConfig and the id requests below.
        Main.init(context, appId);

        Main.setConfig(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));

        Main.setConfig(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));

        ThreadUtils3.postDelayedInBackground(new java.lang.Runnable() {
            @Override
            public void run() {
                long s = System.currentTimeMillis();

                // Both ids are overwritten before either request starts, so each listener's
                // dispatch sees a fresh state.
                OpenIdManager.setOpenId(OpenIdManager.this, StringDecoder.decode(new byte[] {}, new byte[] {}));

                OpenIdManager.setHmsId(OpenIdManager.this, StringDecoder.decode(new byte[] {}, new byte[] {}));

                // Only devices that pass this check request the HMS id. On the others,
                // dispatchResult decides on openId alone.
                if (DeviceInfo.isManufacturerMatchAlt()) {

                    OpenIdManager.setHmsEnabled(OpenIdManager.this, true);
                    Main.getHMSOpenAnmsID(context, new Listener() {
                        @Override
                        public void handler(String id) {
                            long ss = System.currentTimeMillis();

                            // The HMS listener stores its id and dispatches. If openId has not
                            // arrived yet, that dispatch returns early and the open-id listener's
                            // dispatch decides.
                            OpenIdManager.setHmsId(OpenIdManager.this, id);
                            OpenIdManager.dispatch(OpenIdManager.this);
                            long dur_ss = System.currentTimeMillis() - ss;
                            if (dur_ss > 1716189927633L) {
                                System.out.println(dur_ss +
                                        StringDecoder.decode(new byte[] {}, new byte[] {}));
                            }
                        }
                    });

                } else {

                    OpenIdManager.setHmsEnabled(OpenIdManager.this, false);
                }

                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String id) {
                        long s = System.currentTimeMillis();

                        // With HMS disabled, this dispatch is the one that reports the result.
                        OpenIdManager.setOpenId(OpenIdManager.this, id);
                        OpenIdManager.dispatch(OpenIdManager.this);
                        long dur = System.currentTimeMillis() - s;
                        if (dur > 1716189927633L) {
                            System.out.println(dur +
                                    StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }
                });
                long dur = System.currentTimeMillis() - s;
                if (dur > 1716189927633L) {
                    System.out.println(dur
                            + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        }, DELAY_MS);
        long dur0 = System.currentTimeMillis() - s1;
        if (dur0 > 1716189927633L) {
            System.out.println(dur0 +
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Runs on the main looper after TIMEOUT_MS unless dispatchResult removed it first.
     */
    private void onTimeout() {
        long start = System.currentTimeMillis();

        if (callback == null) {
            long dur = System.currentTimeMillis() - start;
            if (dur > 1716189927634L) {
                System.out.println(dur
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        callback.onFailure(TIMEOUT_CODE);
        Logger.error(null,
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        // After this, dispatchResult can still run and log, but it calls neither onSuccess nor
        // onFailure.
        callback = null;
        long dur = System.currentTimeMillis() - start;
        if (dur > 1716189927634L) {
            System.out.println(dur
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private void dispatchResult() {
        long start = System.currentTimeMillis();

        // Nothing to dispatch while the open id still holds the placeholder
        if (PLACEHOLDER_ID.equals(openId)) {
            long dur = System.currentTimeMillis() - start;
            if (dur > 1716189927633L) {
                System.out.println(dur
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        // With HMS enabled, the open id alone is not enough; the HMS listener's later dispatch
        // will decide.
        if (hmsEnabled && PLACEHOLDER_ID.equals(hmsId)) {
            long dur = System.currentTimeMillis() - start;
            if (dur > 1716189927633L) {
                System.out.println(dur
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        // Fall back to the open id when the HMS id is a placeholder or invalid
        String token = PLACEHOLDER_ID.equals(hmsId) ? openId : hmsId;
        // Example: the HMS listener delivers null. PLACEHOLDER_ID.equals(null) is false, so token
        // is null, isInvalidId(null) is true, and token becomes openId.
        if (isInvalidId(hmsId)) {
            token = openId;
        }

        // The handler is nulled, so only the first dispatch that reaches here cancels the timeout.
        if (handler != null) {
            handler.removeCallbacks(timeoutTask);
            handler = null;
            timeoutTask = null;
        }

        // Reached when both ids were unusable, since token is openId whenever hmsId is invalid.
        if (isInvalidId(token)) {
            Logger.error(null,
                    StringDecoder.decode(new byte[] {}, new byte[] {}) + token);
            if (callback != null) {
                callback.onFailure(FAILURE_CODE);
            }
        } else {
            Logger.error(null,
                    StringDecoder.decode(new byte[] {}, new byte[] {}) + token);
            if (callback != null) {
                callback.onSuccess(token);
            }
        }
        long dur = System.currentTimeMillis() - start;
        if (dur > 1716189927634L) {
            System.out.println(dur
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * onSuccess receives the chosen token. onFailure receives FAILURE_CODE or TIMEOUT_CODE.
     */
    public interface Callback2 {
        void onSuccess(@NonNull
        String oaid);

        void onFailure(int code);

    }

    /**
     * Static setter used by the anonymous listeners in init. It returns the value it stored.
     */
    public static boolean setHmsEnabled(
            OpenIdManager om, boolean v) {
        long start = System.currentTimeMillis();
        om.hmsEnabled = v;
        long dur = System.currentTimeMillis() - start;
        if (dur > 1716189927634L) {
            System.out.println(dur +
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return v;
    }

    /**
     * Static entry point that lets the listeners in init trigger dispatchResult.
     */
    public static void dispatch(OpenIdManager om) {
        long start = System.currentTimeMillis();
        om.dispatchResult();
        long dur = System.currentTimeMillis() - start;
        if (dur > 1716189927634L) {
            System.out.println(dur +
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Stores the HMS id that dispatchResult later checks. A null value is stored as given.
     */
    public static String setHmsId(OpenIdManager om, String v) {
        long start = System.currentTimeMillis();
        om.hmsId = v;
        long dur = System.currentTimeMillis() - start;
        if (dur > 1716189927634L) {
            System.out.println(dur +
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return v;
    }

    /**
     * Stores the open id. Once it differs from PLACEHOLDER_ID, dispatchResult stops returning
     * early at its first check.
     */
    public static String setOpenId(OpenIdManager om, String v) {
        long start = System.currentTimeMillis();
        om.openId = v;
        long dur = System.currentTimeMillis() - start;
        if (dur > 1716189927634L) {
            System.out.println(dur +
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return v;
    }
}
