/*
 * Starts Alipay authorization login and reports the outcome to the given callback.
 */
package unnamed;

import android.content.Context;

/** 支付宝授权登录。 */
public interface AlipayLoginService {
    void loginAlipay(Context context, AlipayAuthCallback authCallback);

    void loginAlipayCallback(Context context, AlipayAuthCallback alipayAuthCallback);
}
