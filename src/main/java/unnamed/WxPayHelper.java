/*
 * Runs a payment through the WeChat open SDK. startWxPay checks the installed app's API level,
 * registers the caller's callback on WxPayManager and sends a PayReq copied from WxPayParams.
 * Failures found before the request is handed over are reported at once with code 3 through the
 * callback WxPayManager holds, which is then cleared. parseWxResponse maps an SDK response to a
 * code and message pair. postWxResult publishes a WxResultEvent on the default EventBus.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WxPayHelper {


    /**
     * 解析微信错误返回
     *
     * @param resp 响应结果
     * @return 状态码和错误信息
     */
    public static Pair<Integer, String> parseWxResponse(BaseResp resp) {
        // Codes are 0 for success, 1 for user cancel, 2 for a general error and 3 for anything
        // else. A response that is not a pay command keeps code 3 and the decoded default message.
        int code = 3;
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        code = 1;
                        break;
                    case BaseResp.ErrCode.ERR_COMM:
                        msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        code = 2;
                        break;
                    default:
                        // The SDK's errStr is used when non-empty, otherwise a decoded fallback.
                        msg = resp.errStr != null && !"".equals(resp.errStr)
                                ? resp.errStr : StringDecoder.decode(new byte[]{}, new byte[]{});
                        code = 3;
                        break;
                    // Every case breaks, so ERR_OK is matched by its value even though it is
                    // written after default.
                    case BaseResp.ErrCode.ERR_OK:
                        msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        code = 0;
                        break;
                }
                break;
        }
        return Pair.create(code, msg);
    }

    /**
     * 发送事件通知
     *
     * @param status 状态码
     * @param msg    信息
     */
    public static void postWxResult(int status, String msg) {
        WxResultEvent event = new WxResultEvent();
        event.code = status;
        event.message = msg;
        // Delivered to subscribers registered on EventBus's default instance.
        EventBus.getDefault().post(event);
    }

    /**
     * 开始微信支付流程
     *
     * @param activity 当前Activity
     * @param res      支付参数
     * @param service  支付结果回调
     */
    public static void startWxPay(Activity activity, WxPayParams res, WxPayCallback service) {
        // 1. 创建微信支付API
        IWXAPI api = WXAPIFactory.createWXAPI(activity, res.appId, false);
        // 2. 检查微信支付API是否可用
        if (api.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            // The app's supported API is below the pay minimum. The callback already held by
            // WxPayManager, not the service passed in, receives code 3, is then cleared, and a
            // toast is shown.
            WxPayManager.getInstance().getPayCallback().onPayResult(Pair.create(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
            WxPayManager.getInstance().setPayCallback(null);
            ToastUtil.showToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // 3. 传入监听器，发送请求
        WxPayManager.getInstance().setPayCallback(service);
        // 构造微信PayReq
        PayReq req = new PayReq();
        // The seven request fields are copied unchanged from res.
        req.appId = res.appId;
        req.partnerId = res.partnerId;
        req.prepayId = res.prepayId;
        req.packageValue = res.packageValue;
        req.nonceStr = res.nonceStr;
        req.timeStamp = res.timeStamp;
        req.sign = res.sign;
        // false means the request was not handed to the app, so the service just registered gets
        // code 3 and is cleared. On true, the result arrives later through WxPayManager.
        if (!api.sendReq(req)) {
            // 发送失败时手动回调结果
            WxPayManager.getInstance().getPayCallback().onPayResult(Pair.create(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
            WxPayManager.getInstance().setPayCallback(null);
        }
    }

}
