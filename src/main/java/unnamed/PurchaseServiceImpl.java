/*
 * Exposes the purchase API of BuyFunction by forwarding each call, with its arguments unchanged,
 * to an InnerBuyManager. setApplication creates that delegate, so it must run before any other
 * method; a call made earlier dereferences a null delegate and throws NullPointerException.
 * Results and errors arrive through the callbacks passed to the delegate; getUserId is the only
 * method that returns a value directly. Each forwarder times itself and prints only when the
 * elapsed ms exceed a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

/**
 * 购买服务
 */
public final class PurchaseServiceImpl extends ApplicationHolder implements BuyFunction {

    /**
     * The delegate is null until setApplication runs, and each later setApplication call replaces
     * it.
     */
    private InnerBuyManager delegate;

    @Override
    public void setUserId(String userId) {
        // This pattern repeats in every method: the delegate call sits between startTime and the
        // elapsed check, so the timing covers only the forwarded call.
        long startTime = System.currentTimeMillis();
        delegate.setUserId(userId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryAccount(Callback3<FunctionInnerBuy.AccountInfo> callback) {
        long startTime = System.currentTimeMillis();
        // The callback is passed straight through, and this method adds no result handling of its
        // own.
        delegate.queryAccount(callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindToken(String commodityId, Callback3<String> ifContinue, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // Both the continuation callback and the error callback go unchanged to the delegate,
        // which decides which one is invoked.
        delegate.bindToken(commodityId, ifContinue, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        // The value is read synchronously from the delegate and returned as is.
        String value = delegate.getUserId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public void getProducts(Callback3<JSONArray> arrayCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        delegate.getProducts(arrayCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void getProductsByType(@FunctionInnerBuy.CommodityType String type, Callback3<JSONArray> arrayCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // type is limited by the CommodityType annotation and is forwarded unchecked.
        delegate.getProductsByType(type, arrayCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void pay(Activity activity, int billingType, FunctionInnerBuy.PayRequest option, Callback3<FunctionInnerBuy.PayResult> payResultCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // The Activity and billingType reach the delegate unchanged; this layer does no
        // validation.
        delegate.pay(activity, billingType, option, payResultCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void payDefault(FunctionInnerBuy.PayRequest params, Callback3<FunctionInnerBuy.PayResult> callback3, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // payDefault, payByApp and pay differ only in the delegate method they reach, and each
        // passes its request object unchanged.
        delegate.payDefault(params, callback3, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void getOrderList(Callback3<JSONArray> callback3, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // The order list arrives later through callback3, or an error arrives through
        // errorCallback.
        delegate.getOrderList(callback3, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        // The base class stores the application first, and the delegate is then built from that
        // same application.
        super.setApplication(application);
        // A new manager is created on every call, so any state held by an earlier delegate is no
        // longer reachable through this object.
        delegate = new InnerBuyManager(application);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void payByApp(FunctionInnerBuy.PayRequest params, Callback3<FunctionInnerBuy.PayResult> callback3,
                                 ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        delegate.payByApp(params, callback3, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderStatus(String orderId, Callback3<FunctionInnerBuy.OrderStatus> callback3, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // The orderId is forwarded unchecked, and the status arrives only through callback3.
        delegate.queryOrderStatus(orderId, callback3, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
