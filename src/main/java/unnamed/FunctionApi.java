/*
 * Sends three signed requests to endpoints built by getUrl from decoded paths. One sends no
 * params, one sends a token and a uid, and one sends a pay result and order info. The first two
 * hand the JSON reply to the caller's success and error listeners. All three use method code 1 and
 * go through the request builder of BaseApiClient.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付宝授权与支付的接口：取授权信息、提交授权结果、上报支付失败的订单。
 */
public class FunctionApi extends BaseApiClient {

    public FunctionApi(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        // Names this API to BaseApiClient; the value comes from StringDecoder.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void fetchJson(Callbacks.SuccessListener<JSONObject> ok, Callbacks.ErrorListener fail) {
        requestBuilder().setUrl(getUrl(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setSuccessListener(ok)
                .setErrorListener(fail)
                .setMethod(1)
                .build()
                .sendSigned();
    }

    public void postJson(String token, String uid, Callbacks.SuccessListener<JSONObject> ok, Callbacks.ErrorListener fail) {
        JSONObject params = new JSONObject();
        // A JSONException here is swallowed, and the request goes out with whatever params were
        // set before it.
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uid);
        } catch (JSONException ignored) {
        }
        requestBuilder().setUrl(getUrl(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setParams(params)
                .setSuccessListener(ok)
                .setErrorListener(fail)
                .setMethod(1)
                .build()
                .sendSigned();
    }

    /**
     * No listeners are attached, so neither success nor failure of this report reaches the caller.
     */
    public void postPair(String payResult, String orderInfo) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payResult);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderInfo);
        } catch (JSONException ignored) {
        }
        requestBuilder().setUrl(getUrl(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setParams(params)
                .setMethod(1)
                .build()
                .sendSigned();
    }
}
