package unnamed;

import android.app.Activity;

/**
 * 支付宝授权模块。
 */
public interface ActivityService extends BaseBridge {
    void checkLogin(Activity activity, boolean isDebug, ScreenCallback listener);
}
