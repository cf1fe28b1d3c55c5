/*
 * Writes debug, info and warn messages under Logger3's tag; String.valueOf turns a null message
 * into the text "null" instead of failing.
 */
package unnamed;

import android.util.Log;

/**
 * 按级别输出日志
 */
public class LogPrinter {

    public static void printDebug(String msg) {
        Log.d(Logger3.TAG, String.valueOf(msg));
    }

    public static void printInfo(String msg) {
        Log.i(Logger3.TAG, String.valueOf(msg));
    }

    public static void printWarn(String msg) {
        Log.w(Logger3.TAG, String.valueOf(msg));
    }
}
