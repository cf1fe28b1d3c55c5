/*
 * Does for AuthService payments what PayCallbackListener does for ActivityService ones. Success
 * and failure reach the caller's callbacks, AdReporter2 and an InnerBuyManager event for the
 * order, and a success carries code 200.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public class ResultCallbackHandler implements ResultCallback {

    public final String orderId;
    public final PayCallbackHandler outer;

    public ResultCallbackHandler(PayCallbackHandler out, String orderId) {
        this.outer = out; this.orderId = orderId;
    }

    @Override
    public void onFailure(int i, String s) {
        AdReporter2.reportCode(i, s);
        // The caller is notified before the event is sent, using the same code and message.
        outer.errorListener.onError(new ErrorInfo(i, s));
        InnerBuyManager.reportEventFor(outer.itos, orderId, outer.payType, i, s);
    }

    @Override
    public void onSuccess() {
        AdReporter2.reportText(orderId);

        // 回调，通知成功
        FunctionInnerBuy.PayResult item = new FunctionInnerBuy.PayResult();
        item.setOrderId(orderId);
        outer.successListener.onSuccess(item);
        InnerBuyManager.reportEventFor(outer.itos, orderId, outer.payType, 200, "");
    }
}
