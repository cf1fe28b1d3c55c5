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
        String hostCommerceNew = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestBuilder().url(hostCommerceNew)
                .success(ok)
                .fail(fail)
                .method(1)
                .build()
                .request();
    }

    public void getCommerce(Callbacks.SuccessListener<JSONObject> ok, Callbacks.ErrorListener fail) {
        String hostCommerceNew = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestBuilder().url(hostCommerceNew)
                .success(ok)
                .fail(fail)
                .method(0)
                .build()
                .request();
    }


}
