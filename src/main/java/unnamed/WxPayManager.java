/*
 * A static instance from getInstance holds one WxPayCallback; each set replaces the last, and get
 * returns null until one is set.
 */
package unnamed;

/** 微信支付：持有当前这笔支付的结果回调。 */
public class WxPayManager {
    private static final WxPayManager INSTANCE = new WxPayManager();

    private WxPayCallback payCallback;

    public static WxPayManager getInstance() {
        return INSTANCE;
    }

    public WxPayCallback getPayCallback() {
        return payCallback;
    }

    public void setPayCallback(WxPayCallback payCallback) {
        this.payCallback = payCallback;
    }
}
