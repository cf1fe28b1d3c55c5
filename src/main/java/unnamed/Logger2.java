/*
 * Error-level logging; String.valueOf keeps a null message from failing, and the second overload
 * adds the throwable's stack trace.
 */
package unnamed;

import android.util.Log;

/**
 * 错误日志
 */
public class Logger2 {

    public static void log(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void log(String tag, Throwable t, String msg) {
        Log.e(tag, String.valueOf(msg), t);
    }
}
