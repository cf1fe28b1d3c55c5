/*
 * Bridges the app to the WeChat OpenSDK for login and payment, and routes the results back to
 * listeners and callbacks. login files the listener by tempFrom, then does one of three things: it
 * reports the stored user at once, reports an error when the client app is missing, or sends an
 * auth request whose answer arrives later through onResp2. pay keeps a single pending
 * ResultCallback, which onResp2 answers and clears when a type-5 response arrives. Every other
 * response is handed to the listener that ListenerRouter selects. Login entries built here reach
 * listeners through dispatchResult.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.pack.activity.WXEntryActivity;
import com.talratra.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

public class WxAuthPayHandler extends ApplicationHolder implements AuthService {
    /**
     * The pending payment callback. It is set in pay just before the request is sent and cleared
     * once onResp2 or a failed send answers it; null means no payment is waiting.
     */
    private ResultCallback payCallback;
    private WxLoginProxy listenerRegistry;
    
    // 使用final容器统一管理监听器集合
    private final List<ResultListener> defaultListeners = new ArrayList<ResultListener>();
    /**
     * Holds listeners from login calls with tempFrom 1, while all other values go to
     * defaultListeners. Both lists are final so the router keeps seeing the same lists as they
     * grow.
     */
    private final List<ResultListener> tempListeners = new ArrayList<ResultListener>();
    private final ListenerRouter dispatcher;
    
    public WxAuthPayHandler() {
        listenerRegistry = new WxLoginProxy();
        // The router receives the live lists and the proxy, so listeners added later through login
        // and addListener reach it without rebuilding it.
        dispatcher = new ListenerRouter(
                defaultListeners,
                tempListeners,
                listenerRegistry
        );
    }
    
    /**
     * Collapses any type to two codes: for example 1 gives 1, while 0, 2 or -1 give 2.
     */
    public static int toLoginTypeCode(int type) {
        long methodStartMs = System.currentTimeMillis();
        int result;
        if (type == 1) {
            result = 1;
        } else {
            result = 2;
        }
        long duration = System.currentTimeMillis() - methodStartMs;
        if (duration > 1716189928153L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    
    /**
     * Builds a success entry (level 0) from the stored user through the Entry setters as named:
     * sex goes to version, head image URL to author, WeChat name to source, access token to
     * region, union id to category and open id to owner.
     */
    private void reportLogin(int tempFrom, UserInfo user) {
        long methodStartMs = System.currentTimeMillis();
        Entry ev = new Entry();
        ev.setLevel(0);
        
        Entry.Metadata detail = new Entry.Metadata();
        detail.setVersion(user.getSex());
        detail.setAuthor(user.getHeadImgUrl());
        detail.setSource(user.getWeixinName());
        ev.setDetail(detail);
        
        ev.setRegion(user.getAccessToken());
        ev.setCategory(user.getWeixinUnionId());
        ev.setOwner(user.getWeixinOpenId());
        ev.setEnabled(true);
        
        String debugMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        Logger.warn(null, debugMsg);
        
        // Routes by the same tempFrom that login used to file the listener.
        dispatchResult(tempFrom, ev);
        long duration = System.currentTimeMillis() - methodStartMs;
        if (duration > 1716189928153L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    @Override
    public void onResp2(int type, BaseResp resp) {
        long methodStartMs = System.currentTimeMillis();
        
        // 5: 微信支付回调，且有等待结果的支付回调时处理
        if (resp.getType() == 5 && payCallback != null) {
            int state = 0;
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            // 按errCode映射支付结果状态
            switch (resp.errCode) {
                case -2:
                    state = 1;
                    msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case -1:
                    state = 2;
                    msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case 0:
                    state = 0;
                    break;
                default:
                    state = 3;
                    // Uses the SDK's own error text when it is present and not empty, otherwise a
                    // fixed message.
                    msg = (resp.errStr != null && !"".equals(resp.errStr)) ? resp.errStr : StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
            }
            if (state == 0) {
                payCallback.onSuccess();
            } else {
                payCallback.onFailure(state, msg);
            }
            // Cleared so each payment is answered once and a later pay call starts with no stale
            // callback.
            payCallback = null;
        } else {
            // Delegate to the listener for other responses.
            dispatcher.selectListener(type).onResp(resp);
        }
        
        long duration = System.currentTimeMillis() - methodStartMs;
        if (duration > 1716189928153L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    @Override
    public void addListener(ResultListener listener) {
        long methodStartMs = System.currentTimeMillis();
        // Hands the listener to the proxy instead of to either list, so it reaches the router only
        // through listenerRegistry.
        listenerRegistry.setDelegate(listener);
        long duration = System.currentTimeMillis() - methodStartMs;
        if (duration > 1716189928153L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    @Override
    public void login(Context context, int tempFrom, ResultListener listener) {
        long methodStartMs = System.currentTimeMillis();
        
        // The listener is stored before any early return, so it is registered on every path; add
        // does not check for duplicates, so passing the same listener twice stores it twice.
        if (tempFrom == 1) {
            tempListeners.add(listener);
        } else {
            defaultListeners.add(listener);
        }
        
        UserService userService = ModuleManager.getModule(UserService.class);
        // A logged-in user with stored info skips WeChat entirely and is reported at once; a
        // logged-in user without info goes on to a fresh auth request.
        if (userService.isLoggedIn()) {
            UserInfo user = userService.getUserInfo();
            if (user != null) {
                reportLogin(tempFrom, user);
                long duration = System.currentTimeMillis() - methodStartMs;
                if (duration > 1716189928153L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }
        
        // When the client package is missing, an error entry at level -1 is sent to the same
        // listener instead of an auth request.
        if (!AppUtils2.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Entry ev = new Entry();
            String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            ev.setLevel(-1);
            ev.setCode(errMsg);
            Logger.warn(null, ev.getCode());
            dispatchResult(tempFrom, ev);
            long duration = System.currentTimeMillis() - methodStartMs;
            if (duration > 1716189928153L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        
        // The app id comes from clearCache() on the SDK config, and the third argument true turns
        // on signature checking, while pay passes false.
        IWXAPI api = WXAPIFactory.createWXAPI(context, AppSdk.getConfig().clearCache(), true);
        SendAuth.Req authReq = new SendAuth.Req();
        authReq.scope = StringDecoder.decode(new byte[]{}, new byte[]{});
        authReq.state = StringDecoder.decode(new byte[]{}, new byte[]{});
        api.sendReq(authReq);
        // This static field is shared by every login, so a second login before an answer arrives
        // overwrites the first one's value.
        WXEntryActivity.tempFrom = tempFrom;
        
        long duration = System.currentTimeMillis() - methodStartMs;
        if (duration > 1716189928153L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    @Override
    public void dispatchResult(int tempFrom, Entry ev) {
        long methodStartMs = System.currentTimeMillis();
        // Null-safe guard ensures valid routing
        if (ev == null) {
            ev = new Entry();
            ev.setLevel(-1);
            String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            ev.setCode(errMsg);
        }
        // The router picks a listener by tempFrom, so the entry reaches the list that login chose
        // for that value.
        dispatcher.selectListener(tempFrom).onEntry(ev);
        long duration = System.currentTimeMillis() - methodStartMs;
        if (duration > 1716189928153L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    @Override
    public void pay(Context context, String payData, ResultCallback callback) {
        long methodStartMs = System.currentTimeMillis();
        // The order is parsed before the install check, so payData is read even when the payment
        // is then refused.
        AppWXPayBean order = JSON.parseObject(payData, AppWXPayBean.class);
        if (!AppUtils2.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            callback.onFailure(2, errMsg);
            long duration = System.currentTimeMillis() - methodStartMs;
            if (duration > 1716189928153L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        
        IWXAPI api = WXAPIFactory.createWXAPI(context, order.appid, false);
        // The request is sent only at or above this support level; below it, failure state 2 is
        // reported and payCallback is left untouched.
        if (api.getWXAppSupportAPI() >= 570425345) {
            // Replaces any callback still pending from an earlier pay call.
            payCallback = callback;
            
            PayReq req = new PayReq();
            req.appId = order.appid;
            req.partnerId = order.partnerId;
            req.prepayId = order.prepayId;
            // The SDK's packageValue is filled from the bean's replacePackage field.
            req.packageValue = order.replacePackage;
            req.nonceStr = order.nonceStr;
            req.timeStamp = order.timestamp;
            req.sign = order.sign;
            // A false return means WeChat did not accept the request, so state 3 is reported at
            // once and the pending callback is cleared.
            if (!api.sendReq(req)) {
                String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                payCallback.onFailure(3, errMsg);
                payCallback = null;
            }
        } else {
            String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            callback.onFailure(2, errMsg);
        }
        
        long duration = System.currentTimeMillis() - methodStartMs;
        if (duration > 1716189928153L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
