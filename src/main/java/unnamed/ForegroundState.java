package unnamed;

import com.blankj.utilcode.util.AppUtils;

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

    /** 按应用当前的前后台状态校正。 */
    public void refresh() {
        foreground = AppUtils.isAppForeground();
    }
}
