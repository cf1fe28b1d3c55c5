/*
 * Settings are read through getters and written only through Builder. Builder's setters write
 * straight into one LogConfig, which build returns. Unset fields keep Java defaults: false, 0 and
 * null.
 */
package unnamed;

/**
 * 日志写入配置：是否调试、最低级别、保留天数与标签。
 */
public class LogConfig {
    private boolean debug;
    private int level;
    private int retentionDays;
    private String tag;

    public static Builder builder() {
        return new Builder();
    }

    public boolean isDebug() {
        return debug;
    }

    public int getLevel() {
        return level;
    }

    public int getRetentionDays() {
        return retentionDays;
    }

    public String getTag() {
        return tag;
    }

    public static class Builder {
        /**
         * build returns this same instance, not a copy, so setters called after build still change
         * the config already handed out.
         */
        private final LogConfig config = new LogConfig();

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder setLevel(int level) {
            config.level = level;
            return this;
        }

        public Builder setRetentionDays(int retentionDays) {
            config.retentionDays = retentionDays;
            return this;
        }

        public Builder setTag(String tag) {
            config.tag = tag;
            return this;
        }

        public LogConfig build() {
            return config;
        }
    }
}
