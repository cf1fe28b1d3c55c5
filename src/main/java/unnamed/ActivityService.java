/*
 * Declares bridge calls for a login check, opening a URL and starting a payment; login and payment
 * results go to the given callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * 支付宝授权模块。
 */
public interface ActivityService extends BaseBridge {
    void checkLogin(Activity activity, boolean isDebug, ScreenCallback listener);

    void openUrl(Context context, String url);

    void startPayment(Activity activity, String payInfo, String orderId, PayCallback callback);
}
