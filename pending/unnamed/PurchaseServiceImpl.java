package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

/**
 * 购买服务
 */
public final class PurchaseServiceImpl extends ApplicationHolder implements BuyFunction {

    private InnerBuyManager delegate;

    @Override
    public void setUserId(String userId) {
        long startTime = System.currentTimeMillis();
        delegate.setUserId(userId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryProducts(Callback3<FunctionInnerBuy.SkuDetails> callback) {
        long startTime = System.currentTimeMillis();
        delegate.queryProducts(callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void createOrder(String commodityId, Callback3<String> ifContinue, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        delegate.createOrder(commodityId, ifContinue, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        String value = delegate.getUserId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public void queryVipProducts(Callback3<JSONArray> arrayCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        delegate.queryVipProducts(arrayCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryCommodities(@FunctionInnerBuy.CommodityType String type, Callback3<JSONArray> arrayCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        delegate.queryCommodities(type, arrayCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void purchase(Activity activity, int billingType, FunctionInnerBuy.PayParams option, Callback3<FunctionInnerBuy.PayResult> payResultCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        delegate.purchase(activity, billingType, option, payResultCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void buy(FunctionInnerBuy.PayParams params, Callback3<FunctionInnerBuy.PayResult> callback3, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        delegate.buy(params, callback3, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderList(Callback3<JSONArray> callback3, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        delegate.queryOrderList(callback3, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        super.setApplication(application);
        delegate = new InnerBuyManager(application);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void restorePurchases(FunctionInnerBuy.PayParams params, Callback3<FunctionInnerBuy.PayResult> callback3,
                                 ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        delegate.restorePurchases(params, callback3, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderStatus(String orderId, Callback3<FunctionInnerBuy.OrderStatus> callback3, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        delegate.queryOrderStatus(orderId, callback3, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
