/*
 * Sends log lines to android.util.Log under the shared tag or a tag the caller gives. Debug and
 * verbose lines are written only while the static flag is on. The flag starts from
 * DebugFlags.isDebug() and is changed through setDebug. Error lines are written regardless of the
 * flag. Messages pass through String.valueOf, so null prints as the text null.
 */
package unnamed;

import android.util.Log;

/**
 * 应用日志：调试开关打开时输出调试/详细日志，错误日志总是输出
 */
public class AppLog {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static boolean debug = DebugFlags.isDebug();

    public static void setDebug(boolean enable) {
        debug = enable;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static boolean isEnabled() {
        return debug;
    }

    public static void log(String msg) {
        logDebugMessage(msg);
    }

    public static void logDebugMessage(String msg) {
        logDebugTagged(TAG, msg);
    }

    public static void logDebugTagged(String tag, String msg) {
        if (debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void logVerbose(String tag, String msg) {
        if (debug) {
            Log.v(tag, String.valueOf(msg));
        }
    }

    public static void logErrorTagged(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logErrorMessage(String msg) {
        logErrorTagged(TAG, msg);
    }

    public static void logError(Object error) {
        logErrorTagged(TAG, String.valueOf(error));
    }

    /**
     * Writes an error line under the shared tag, exactly as logErrorMessage does.
     */
    public static void saveAndLogError(String msg) {
        logErrorTagged(TAG, msg);
    }

    public static void logThrowable(String tag, Throwable t) {
        // Passing the throwable as the third argument makes Log append its stack trace.
        Log.e(tag, String.valueOf(t), t);
    }

    public static void logException(Throwable t) {
        logThrowable(TAG, t);
    }
}
