/*
 * Receives the outcome of an ActivityService payment for one order and forwards it to the
 * callbacks held by its PayCallbackHandler. It also logs through AdReporter2 and sends an
 * InnerBuyManager event, which on success carries code 200 and an empty message.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public class PayCallbackListener implements PayListener {

    public final PayCallbackHandler outer; public final String orderId;

    public PayCallbackListener(PayCallbackHandler out, String id) {
        this.outer = out; this.orderId = id;
    }

    @Override
    public void onFailure(int i, String s) {
        // The provider's code and message pass unchanged to the log, the caller and the event.
        AdReporter2.reportCode(i, s);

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
