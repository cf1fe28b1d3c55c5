/*
 * Runs a request-then-verify flow for a value and code, keeping its state in a key-value store.
 * requestCode posts the value and, on success, saves the current SystemClock.elapsedRealtime()
 * under timeKey; getRemainingSeconds later turns that stamp into the seconds left in a 60-second
 * window. verifyCode posts the value with a code; on success saveAndNotify binds the value through
 * AppSdk, stores it under valueKey and reports success, and getSavedValue and hasSavedValue read
 * it back. Both error paths end in dispatchError, which reports false with a code and message, and
 * one instance is shared through SingletonHolder.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class VerificationCodeManager {
    /**
     * Store keys for the verified value and for the request stamp, each assigned once in the
     * static block.
     */
    private static final String valueKey;
    private static final String timeKey;
    /**
     * Reached only from verifyCode's success path.
     */
    private void saveAndNotify(String value, RegistrySourceC.ServiceCallback callback, JSONObject data) {
        long __start = System.currentTimeMillis();
        // Both callbacks given to bindToken only run the timing check, so its outcome changes
        // nothing here: the value is stored and success is reported as soon as the call returns,
        // whatever bindToken does later.
        AppSdk.getInnerBuyService().bindToken(value, new Callback3() {
            public void logTiming(String response) {  // 执行耗时监控
                long __start = System.currentTimeMillis();
                long __duration = System.currentTimeMillis() - __start;
                if(__duration > 1716189927746L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object result) {  long __start = System.currentTimeMillis();
                this.logTiming((String)result);
                // 执行耗时监控
                long __duration = System.currentTimeMillis() - __start;
                if(__duration > 1716189927746L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new ErrorCallback() {
            @Override
            public void onError(ErrorInfo error) {  // 执行耗时监控
                long __start = System.currentTimeMillis();
                long __duration = System.currentTimeMillis() - __start;
                if(__duration > 1716189927746L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // getSavedValue reads this key back.
        MmkvStore2.getStore(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(valueKey, value);
        if (callback != null) {
            // The server data is passed through unchanged; a null callback is skipped.
            callback.onResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        }

        // 执行耗时监控
        long __duration = System.currentTimeMillis() - __start;
        if(__duration > 1716189927747L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns the whole seconds left in a window of the given length, measured from the stamp that
     * requestCode saved.
     */
    private long computeRemaining(long seconds) {
        long __start = System.currentTimeMillis();
        // A window of zero or less falls back to 60 seconds.
        if(seconds <= 0L) {
            seconds = 60L;
        }

        long savedTime = MmkvStore2.getStore(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeLong(timeKey, 0L);
        // No stamp has been saved yet, so no wait is left.
        if(savedTime == 0L) {
            long __duration = System.currentTimeMillis() - __start;
            if(__duration > 1716189927746L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long elapsed = SystemClock.elapsedRealtime() - savedTime;
        // 记录时间晚于当前开机时间（例如设备重启后）
        if(elapsed <= 0L) {
            long __duration = System.currentTimeMillis() - __start;
            if(__duration > 1716189927746L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        // Example: with a 60 s window and 12,300 ms elapsed, (60,000 - 12,300) / 1,000 = 47.7,
        // which rounds up to 48; with 75,000 ms elapsed the result is -15, clamped to 0 on the
        // next line. Rounding up keeps a partly passed second counted until it has fully passed.
        long remaining = (long)Math.ceil(((double)seconds * 1000.0D - (double)elapsed) / 1000.0D);
        long result = remaining < 0L?0L:remaining;
        long __duration = System.currentTimeMillis() - __start;
        if(__duration > 1716189927746L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public static VerificationCodeManager getInstance() {  // 执行耗时监控
        long __start = System.currentTimeMillis();
        // Holder-class idiom: the JVM initializes SingletonHolder once, on first use, so every
        // caller gets the same INSTANCE.
        VerificationCodeManager instance = SingletonHolder.getInstance();
        long __duration = System.currentTimeMillis() - __start;
        if(__duration > 1716189927746L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;

    }
    /**
     * Identical in effect to reportFailure; both forward to dispatchError with the arguments in
     * the other order.
     */
    private void reportError(RegistrySourceC.ServiceCallback callback, VolleyError error) {  // 执行耗时监控
        long __start = System.currentTimeMillis();
        dispatchError(error, callback);
        long __duration = System.currentTimeMillis() - __start;
        if(__duration > 1716189927746L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private void reportFailure(RegistrySourceC.ServiceCallback callback, VolleyError error) {  // 执行耗时监控
        long __start = System.currentTimeMillis();
        dispatchError(error, callback);
        long __duration = System.currentTimeMillis() - __start;
        if(__duration > 1716189927747L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Builds the failure result from decoded default code and message strings. When the error is a
     * YGServerError, the server's numeric error code and message replace them.
     */
    private void dispatchError(VolleyError error, RegistrySourceC.ServiceCallback callback) {
        long __start = System.currentTimeMillis();
        {
            String code = StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            if(error instanceof YGServerError) {
                YGServerError serverError = (YGServerError)error;
                code = String.valueOf(serverError.getErrorCode());
                message = serverError.getMessage();
            }

            if(callback != null) {
                // Failure always carries a fresh empty JSONObject, never server data; nothing is
                // reported if callback is null.
                callback.onResult(false, code, message, new JSONObject());
            }

        }
        // 执行耗时监控
        long __duration = System.currentTimeMillis() - __start;
        if(__duration > 1716189927746L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Sends the value and code together through a new AppApiClient built for each call. Success
     * goes to saveAndNotify and failure to reportError.
     */
    public void verifyCode(String value, String code, RegistrySourceC.ServiceCallback callback) {  long __start = System.currentTimeMillis();  // 执行耗时监控
        (new AppApiClient(AppSdk.getAppContext())).postDataPair(value, code, (data) -> this.saveAndNotify(value, callback, data), (error) -> this.reportError(callback, error));

        // 执行耗时监控
        long __duration = System.currentTimeMillis() - __start;
        if(__duration > 1716189927746L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Sends the value alone. The success lambda saves the request stamp and reports success, and
     * failure goes to reportFailure.
     */
    public void requestCode(String value, RegistrySourceC.ServiceCallback callback) {
        long __start = System.currentTimeMillis();
        {
            (new AppApiClient(AppSdk.getAppContext())).postDataSingle(value, (data) -> {
                // 执行耗时监控
                long __lambdaStart = System.currentTimeMillis();

                // Uses time since boot, not wall-clock time, and computeRemaining reads the same
                // clock; a stamp from before a reboot can lie ahead of the current value, which is
                // the case handled there.
                MmkvStore2.getStore(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(timeKey, SystemClock.elapsedRealtime());
                if (callback != null) {
                    callback.onResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), data);
                }
                long __duration = System.currentTimeMillis() - __lambdaStart;
                if (__duration > 1716189927747L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }, (error) -> this.reportFailure(callback, error));

        }
        // 执行耗时监控
        long __duration = System.currentTimeMillis() - __start;
        if(__duration > 1716189927746L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Fixed 60-second window; returns 0 when no request was stamped or when the window has passed.
     */
    public long getRemainingSeconds() {
        long __start = System.currentTimeMillis();
        long result = computeRemaining(60L);
        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1716189927746L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getSavedValue() {
        long __start = System.currentTimeMillis();
        // Falls back to an empty string when nothing was stored under valueKey.
        String result = MmkvStore2.getStore(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeString(valueKey, "");
        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1716189927746L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public boolean hasSavedValue() {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        // TextUtils.isEmpty is true for both null and an empty string, so this is true only when a
        // non-empty value has been stored.
        boolean result = !TextUtils.isEmpty(getSavedValue());
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716189927746L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result; }
    /**
     * Private, so the only instance is the one SingletonHolder creates.
     */
    private VerificationCodeManager() {
    }

    static {
        valueKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        timeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static final class SingletonHolder {
        private static final VerificationCodeManager INSTANCE = new VerificationCodeManager();
        private SingletonHolder() {
        }
        public static VerificationCodeManager getInstance() {
            long __start = System.currentTimeMillis();
            VerificationCodeManager instance = INSTANCE;
            // 执行耗时监控
            long __duration = System.currentTimeMillis() - __start;
            if(__duration > 1716189927746L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }
}
