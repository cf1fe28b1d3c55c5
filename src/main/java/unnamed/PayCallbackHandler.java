/*
 * Handles the order reply from InnerBuyManager.pay. It caches the returned amount, decrypts the
 * payment payload, and starts payment through AuthService for type 1 or ActivityService for type
 * 2. ResultCallbackHandler or PayCallbackListener then reports the outcome through this object's
 * public fields.
 */
package unnamed;

import android.app.Activity;

import org.json.JSONObject;

public class PayCallbackHandler implements Callbacks.SuccessListener {
    /**
     * These fields are public so that both result handlers can reach the manager, the callbacks
     * and the pay type.
     */
    public final InnerBuyManager itos; public final ErrorCallback errorListener; public final int payType; public final Callback3 successListener; public final Activity activity;

    public PayCallbackHandler(InnerBuyManager iToS_, ErrorCallback errorCallback, int i, Callback3 back, Activity target) {
        this.itos = iToS_; this.errorListener = errorCallback; this.payType = i; this.successListener = back; this.activity = target;
    }

    @Override
    public void onResponse(Object responseObj) {
        JSONObject response = (JSONObject) responseObj;
        // A null reply fails with -1 before anything is cached.
        if (response == null) {
            errorListener.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        String orderId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String info = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long amount = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        InnerBuyManager.persistCachedAmount(itos, amount);

        try {
            String decrypt = StringCipher.decrypt(info);
            // Any other pay type starts nothing, and neither callback fires; pay only ever passes
            // 1 or 2.
            if (payType == 1) {
                ModuleManager.getModule(AuthService.class).pay(InnerBuyManager.getApplication(itos), decrypt, new ResultCallbackHandler(this, orderId));
            } else if (payType == 2) {
                ModuleManager.getModule(ActivityService.class).startPayment(activity, decrypt, orderId, new PayCallbackListener(this, orderId));
            }
        } catch (Exception e) {
            AdReporter2.reportCode(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            errorListener.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }
}
