/*
 * Decides which log output is written. shouldLog compares a priority against an optional LogConfig
 * level, while isLoggable matches tag strings against a set of enabled LogConfigE categories.
 * Every instance starts with the full default category set, and disableTags rebuilds that set
 * minus the given categories. The shared instance comes from a lazily loaded holder and has no
 * config.
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Set;

public class LogFilter {

    private static final Set<LogConfigE> defaultTags;

    static {
        defaultTags = new HashSet<>();
        defaultTags.add(LogConfigE.USER_TAG);
        defaultTags.add(LogConfigE.AD_LOAD);
        defaultTags.add(LogConfigE.AUTO_AD_LOAD);
        defaultTags.add(LogConfigE.HIGH_ECPM);
        defaultTags.add(LogConfigE.AD_SOURCE);
        defaultTags.add(LogConfigE.AD_STATIST_LOG);
        defaultTags.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        defaultTags.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        defaultTags.add(LogConfigE.NET_REQUEST);
        defaultTags.add(LogConfigE.INNER_SENSORS_DATA);
        defaultTags.add(LogConfigE.WIND_CONTROL);
        defaultTags.add(LogConfigE.BEHAVIOR);
        defaultTags.add(LogConfigE.PUSH);
        defaultTags.add(LogConfigE.AD_LOADER_INTERCEPT);
        defaultTags.add(LogConfigE.AD_CACHE_NOTIFY);
        defaultTags.add(LogConfigE.AD_CACHE_POOL);

    }

    private final Set<LogConfigE> enabledTags = new HashSet<>();

    public static LogFilter getInstance() {
        return Holder.getInstance();
    }

    private final LogConfig config;

    private LogFilter() {
        this(null);
    }

    public LogFilter(LogConfig config) {
        this.config = config;
        enabledTags.addAll(defaultTags);
    }

    public LogConfig getConfig() {
        return config;
    }

    /** Whether a log line of this priority and tag is written; by default those at or above the configured level. */
    public boolean shouldLog(int priority, String tag) {
        // With no config, as in the shared instance, every priority passes; the tag argument plays
        // no part.
        return config == null || priority >= config.getLevel();
    }

    public void disableTags(LogConfigE[] tags) {
        // Resetting to the defaults first means each call replaces the previous exclusions instead
        // of adding to them; a null array re-enables every default.
        enabledTags.clear();
        enabledTags.addAll(defaultTags);

        if (tags != null) {
            for (LogConfigE tag : tags) {
                enabledTags.remove(tag);
            }
        }
    }

    public boolean isLoggable(String tag) {
        if (tag == null) {
            return false;
        }
        for (LogConfigE filter : enabledTags) {
            // This is a substring match: a tag passes if it contains any enabled category's value
            // anywhere in it.
            if (tag.contains(filter.getValue())) {
                return true;
            }
        }
        return false;
    }

    public static class Holder {
        /**
         * Built when Holder is first loaded, that is, on the first getInstance call.
         */
        private static final LogFilter INSTANCE = new LogFilter();

        private Holder() {

        }

        public static LogFilter getInstance() {
            return INSTANCE;
        }
    }
}
