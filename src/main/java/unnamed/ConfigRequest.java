/*
 * Sends one POST request with an empty JSON body to the URL that getUrl builds, and passes the
 * reply to the given listeners. The two overrides supply the function name and the host to the
 * base client, and the host is the device UUID. Any exception while building or sending the
 * request is logged and turned into a VolleyError for the error listener.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ConfigRequest extends BaseApiClient {
    private final static String TAG = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

    public ConfigRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928158L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        String host = DeviceInfoHelper.getDeviceUuid();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928158L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    public void request(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        try {
            // The body is always empty, so the request carries no parameters of its own.
            JSONObject body = new JSONObject();

            JsonRequest request = (JsonRequest) JsonRequest.newBuilder(AppSdk.getAppContext())
                    .setUrl(url)
                    .setParams(body)
                    .setListener(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new RequestRetryPolicy(30000, 1, 1.0f))
                    .build2();
            // A failure after sending is reported through the listeners given to the builder. This
            // catch handles only exceptions thrown while building or sending.
            request.send();
        } catch (Exception e) {
            Logger.logException(TAG, e);
            e.printStackTrace();
            // With a null error listener, a failure here is only logged and printed.
            if (errorListener != null) {
                errorListener.onError(new VolleyError(e));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928158L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
