package unnamed;

import android.util.Pair;

/** 微信支付的结果回调：状态码（0 成功，1 取消，2 失败，3 其它）与信息。 */
public interface WxPayCallback {
    void onPayResult(Pair<Integer, String> result);
}
