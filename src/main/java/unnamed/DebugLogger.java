package unnamed;

import android.util.Log;

public class DebugLogger {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void logIf(String message, boolean condition) {
        if (condition) {
            log(message);
        }
    }

    public static void log(String message) {
        Log.d(logTag, message);
    }
}
