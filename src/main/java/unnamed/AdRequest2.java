/*
 * Plain public fields, read and written directly; they default to false and null.
 */
package unnamed;

/**
 * 广告 SDK 的启动参数：调试开关、落地页 Activity、静音与日志开关。
 */
public class AdRequest2 {
    public boolean debugFlag;
    public Class<?> activityClass;
    public boolean muted;
    public ToggleState toggleState;
}
