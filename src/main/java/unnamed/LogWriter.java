/*
 * Debug logging gated by an optional LogFilter that is set statically.
 */
package unnamed;

import android.util.Log;

/**
 * 应用日志：按设置的过滤器决定是否写出，标签前加上配置的标签。
 */
public class LogWriter {
    private static LogFilter filter;

    public static void setConfig(LogFilter logFilter) {
        filter = logFilter;
    }

    public static void log(String tag, String message) {
        LogFilter current = filter;
        // With no filter every message is written; with one, shouldLog at DEBUG level decides.
        if (current != null && !current.shouldLog(Log.DEBUG, tag)) {
            return;
        }
        LogConfig config = current != null ? current.getConfig() : null;
        // A config tag "A-" and tag "Net" log as "A-Net"; with no config or no tag, the tag stands
        // alone.
        String prefix = config != null && config.getTag() != null ? config.getTag() : "";
        Log.d(prefix + tag, String.valueOf(message));
    }
}
