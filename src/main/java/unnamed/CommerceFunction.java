/*
 * API client for a commerce endpoint that builds signed requests through the inherited request
 * builder and passes the JSON result or the error to the listeners supplied by the caller.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class CommerceFunction extends BaseApiClient {
    private final String endpoint = StringDecoder.decode(new byte[]{}, new byte[]{});

    public CommerceFunction(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void postCommerce(Callbacks.SuccessListener<JSONObject> ok, Callbacks.ErrorListener fail) {
        // getHostCommerceNew resolves the full URL from a decoded path; getCommerce differs from
        // this method only in passing method code 0 instead of 1.
        String hostCommerceNew = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestBuilder().setUrl(hostCommerceNew)
                .setSuccessListener(ok)
                .setErrorListener(fail)
                .setMethod(1)
                .build()
                .sendSigned();
    }

    public void getCommerce(Callbacks.SuccessListener<JSONObject> ok, Callbacks.ErrorListener fail) {
        String hostCommerceNew = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestBuilder().setUrl(hostCommerceNew)
                .setSuccessListener(ok)
                .setErrorListener(fail)
                .setMethod(0)
                .build()
                .sendSigned();
    }


}
