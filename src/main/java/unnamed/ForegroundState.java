/*
 * Tracks a public mutable foreground flag that callers may read directly; it starts false until
 * onEnterForeground runs.
 */
package unnamed;

/**
 * 应用是否在前台。
 */
public class ForegroundState {
    public boolean foreground;

    public void onEnterForeground() {
        foreground = true;
    }

    public void onEnterBackground() {
        foreground = false;
    }

    /** 标记只由 onEnterForeground/onEnterBackground 设置（激励视频展示期间为 true）。 */
    public void refresh() {
    }
}
