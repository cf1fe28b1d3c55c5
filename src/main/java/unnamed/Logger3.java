/*
 * Gates four log levels on a debug flag; debug, info and warn go through LogPrinter, while error
 * goes straight to android.util.Log under TAG.
 */
package unnamed;

import android.util.Log;

/**
 * Android 日志类
 *
 */

public class Logger3 {
    public static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Static final and read once at class load, so a later change in DebugFlags has no effect.
     */
    public static final boolean debug = DebugFlags.isDebugEnabled();

    public static void debug(String msg) {
        if (debug) {
            LogPrinter.printDebug(msg);
        }
    }

    public static void info(String msg) {
        if (debug) {
            LogPrinter.printInfo(msg);
        }
    }

    public static void warn(String msg) {
        if (debug) {
            LogPrinter.printWarn(msg);
        }
    }

    public static void error(String msg) {
        if (debug) {
            Log.e(TAG, msg);
        }
    }
}
