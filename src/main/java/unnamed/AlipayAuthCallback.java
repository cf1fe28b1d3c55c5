/*
 * Receives the end of an Alipay authorization: the auth result, an error message, or a
 * cancellation.
 */
package unnamed;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

/** 支付宝授权登录的结果回调。 */
public interface AlipayAuthCallback {
    void onSuccess(AlipayAuthBean authBean);

    void onError(String message);

    void onCancel();
}
