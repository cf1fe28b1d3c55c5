/*
 * One static flag, read from BuildConfig when the class loads, which every accessor returns.
 */
package unnamed;

/**
 * 调试开关，取自构建配置
 */
public class DebugFlags {
    /**
     * The flag is public and mutable, so assigning it at runtime changes what all six accessors
     * return.
     */
    public static boolean isDebug = BuildConfig.debug;

    public static boolean isDebug() {
        return isDebug;
    }

    public static boolean isEnabled() {
        return isDebug;
    }

    public static boolean isDebugEnabled() {
        return isDebug;
    }

    public static boolean isDebugMode() {
        return isDebug;
    }

    public static boolean isLogEnabled() {
        return isDebug;
    }

    public static boolean getEnvironment() {
        return isDebug;
    }
}
