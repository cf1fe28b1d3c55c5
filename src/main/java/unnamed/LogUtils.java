/*
 * Wraps android.util.Log so that each print first asks a shared static LevelGate whether the
 * message priority may be written. The level constants carry the same values as android.util.Log's
 * priorities. Each level has three forms: a plain one, a WithArg form whose extra object adds its
 * class name and the caller's method name to the tag through buildTag, and a WithThrowable form
 * that hands the throwable to Log. log is shorthand for debug.
 */
package unnamed;

import android.util.Log;

/**
 * 自定义Log工具类
 */
public final class LogUtils {
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * util类的Log标签
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 全局的Log输出判断，基于log等级进行判定
     */
    private static LevelGate config = new LevelGate();

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * log的构建方法，自定义输出款式
     *
     * @param tag 所在Logger的标识
     */
    private static final String buildTag(String tag, Object obj) {
        // The tag starts from a decoded prefix. A given object then adds its runtime class name
        // and the caller's method name, each followed by a decoded separator, and the caller's tag
        // comes last.
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            if (obj != null) {
                String cName = obj.getClass().getName();
                s = s + cName + StringDecoder.decode(new byte[]{}, new byte[]{});
                // In a freshly created Exception's stack, index 0 is buildTag and index 1 is the
                // logging method such as debugWithArg, so index 2 is the method that called the
                // logger.
                s = s + new Exception().getStackTrace()[2].getMethodName() + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            s = s + tag;
        } catch (Exception e) {

        }
        // Any failure while building is swallowed and whatever was assembled so far is returned,
        // so tag building never throws.
        return s;
    }


    /**
     * 是否全局开关开启了LOG
     */
    public static final boolean isEnabled() {
        // Returns the LevelGate's isAlwaysOn result.
        return config.isAlwaysOn();
    }

    /**
     * 是否全局开关关闭了LOG
     */
    public static final boolean isConfigEnabled() {
        // Returns the LevelGate's isAlwaysOff result, not isAlwaysOn.
        return config.isAlwaysOff();
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Assert level
     */
    public static final int ASSERT = 7;
    /**
     * Error level
     */
    public static final int ERROR = 6;
    /**
     * Warning level
     */
    public static final int WARN = 5;
    /**
     * Info level
     */
    public static final int INFO = 4;
    /**
     * Debug level
     */
    public static final int DEBUG = 3;
    /**
     * Verbose level
     */
    public static final int VERBOSE = 2;


    /**
     * println
     */
    public static final int println(int priority, String tag, String msg) {
        // When the gate allows the priority, the byte count returned by Log.println is passed
        // through; -1 marks a message that was filtered out.
        if (config.reachesThreshold(priority)) {
            return Log.println(priority, buildTag(tag, null), msg);
        } else {
            return -1;
        }
    }

    /**
     * isLoggable
     */
    public static final boolean isLoggable(String tag, int level) {
        // Asks the platform directly and ignores the LevelGate, so its answer can differ from what
        // the other methods actually print.
        return android.util.Log.isLoggable(tag, level);
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public static final void debug(String tag, String msg) {
        // Each level method checks the gate with its own constant, here DEBUG (3), before building
        // the tag, so filtered calls never build one.
        if (config.reachesThreshold(DEBUG)) {
            Log.d(buildTag(tag, null), msg);
        }
    }

    public static final void debugWithArg(String tag, String msg, Object thro) {
        if (config.reachesThreshold(DEBUG)) {
            // Passing the object makes buildTag add its class and the caller's method; despite the
            // parameter name, it is not logged as a throwable.
            Log.d(buildTag(tag, thro), msg);
        }
    }

    public static final void debugWithThrowable(String tag, String msg, Throwable thro) {
        if (config.reachesThreshold(DEBUG)) {
            // Log.d appends the throwable's stack trace; the tag carries no class or caller
            // details in this form.
            Log.d(buildTag(tag, null), msg, thro);
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public static final void error(String tag, String msg) {
        // ERROR (6) is checked against the gate before anything is built.
        if (config.reachesThreshold(ERROR)) {
            Log.e(buildTag(tag, null), msg);
        }
    }

    public static final void errorWithArg(String tag, String msg, Object thro) {
        if (config.reachesThreshold(ERROR)) {
            // Same as debugWithArg at ERROR level: the object only shapes the tag.
            Log.e(buildTag(tag, thro), msg);
        }
    }

    public static final void errorWithThrowable(String tag, String msg, Throwable thro) {
        if (config.reachesThreshold(ERROR)) {
            Log.e(buildTag(tag, null), msg, thro);
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public static final void info(String tag, String msg) {
        // INFO (4) is checked against the gate before anything is built.
        if (config.reachesThreshold(INFO)) {
            Log.i(buildTag(tag, null), msg);
        }
    }

    public static final void infoWithArg(String tag, String msg, Object thro) {
        if (config.reachesThreshold(INFO)) {
            // Same as debugWithArg at INFO level: the object only shapes the tag.
            Log.i(buildTag(tag, thro), msg);
        }
    }

    public static final void infoWithThrowable(String tag, String msg, Throwable thro) {
        if (config.reachesThreshold(INFO)) {
            Log.i(buildTag(tag, null), msg, thro);
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public static final void warn(String tag, String msg) {
        // WARN (5) is checked against the gate before anything is built.
        if (config.reachesThreshold(WARN)) {
            Log.w(buildTag(tag, null), msg);
        }
    }

    public static final void warnWithArg(String tag, String msg, Object thro) {
        if (config.reachesThreshold(WARN)) {
            // Same as debugWithArg at WARN level: the object only shapes the tag.
            Log.w(buildTag(tag, thro), msg);
        }
    }

    public static final void warnWithThrowable(String tag, String msg, Throwable thro) {
        if (config.reachesThreshold(WARN)) {
            Log.w(buildTag(tag, null), msg, thro);
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public static final void verbose(String tag, String msg) {
        // VERBOSE (2) is checked against the gate before anything is built.
        if (config.reachesThreshold(VERBOSE)) {
            Log.v(buildTag(tag, null), msg);
        }
    }

    public static final void verboseWithArg(String tag, String msg, Object thro) {
        if (config.reachesThreshold(VERBOSE)) {
            // Same as debugWithArg at VERBOSE level: the object only shapes the tag.
            Log.v(buildTag(tag, thro), msg);
        }
    }

    public static final void verboseWithThrowable(String tag, String msg, Throwable thro) {
        if (config.reachesThreshold(VERBOSE)) {
            Log.v(buildTag(tag, null), msg, thro);
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * getStackTraceString
     */
    public static final String getStackTraceString(Throwable tr) {
        // Bypasses the gate; it only formats the throwable as text and writes nothing.
        return Log.getStackTraceString(tr);
    }

    public static final void log(String tag, String msg) {
        // Goes through debug, so it obeys the DEBUG check and adds no class or caller details.
        debug(tag, msg);
    }

}
