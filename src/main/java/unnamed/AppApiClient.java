/*
 * Provides the host and function name that BaseApiClient asks for, and sends small JSON POST
 * requests. getHost returns the device UUID from DeviceInfoHelper, and getFunName returns the
 * string produced by IIi1Ill.li1llI1ll. Each post method resolves a URL through the inherited
 * getUrl, puts its arguments into a JSONObject and sends it with a JsonRequest built with the
 * caller's listeners. Each request gets a RetryPolicy built from 15000, 1 and 1.0f.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class AppApiClient extends BaseApiClient {

    /**
     * The context goes only to BaseApiClient; the requests below build from AppSdk.getAppContext()
     * instead.
     */
    public AppApiClient(Context context) {
        super(context);
    }

    @Override
    public String getHost() {
        long currentTimeMillis = System.currentTimeMillis();
        String host = DeviceInfoHelper.getDeviceUuid();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927745L) {
            System.out.println(l
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    @Override
    public String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        String funName = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927745L) {
            System.out.println(l
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * Sends one string value under a single field name. Outcomes reach the caller only through
     * okListener and errorListener; nothing is returned.
     */
    public void postDataSingle(String value, ApiResponse.SuccessListener<JSONObject> okListener, ApiResponse.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = getUrl(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        JSONObject params = new JSONObject();
        try {
            // With org.json, a null value removes the key instead of storing it, so a null
            // argument sends an object without that field.
            params.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), value);
            // The builder is cast to JsonRequest, so build2 must return that type or a
            // ClassCastException escapes, because only JSONException is caught.
            JsonRequest request = (JsonRequest) JsonRequest.newBuilder(AppSdk.getAppContext())
                    .setUrl(url).setParams(params).setListener(okListener).setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new RetryPolicy(15000, 1, 1.0f)).build2();
            request.send();
        } catch (JSONException e) {
            if (null != errorListener) {
                errorListener.onError(new VolleyError(e));
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927745L) {
            System.out.println(l
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Same flow as postDataSingle, but the body carries two fields, filled from key and then
     * value.
     */
    public void postDataPair(String key, String value, ApiResponse.SuccessListener<JSONObject> okListener, ApiResponse.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = getUrl(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        JSONObject params = new JSONObject();
        try {
            params.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), key);
            params.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), value);
            JsonRequest request = (JsonRequest) JsonRequest.newBuilder(AppSdk.getAppContext())
                    .setUrl(url).setParams(params).setListener(okListener).setErrorListener(errorListener).setMethod(Request.Method.POST)
                    .setRetryPolicy(new RetryPolicy(15000, 1, 1.0f)).build2();
            request.send();
        } catch (JSONException e) {
            if (null != errorListener) {
                errorListener.onError(new VolleyError(e));
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927745L) {
            System.out.println(l
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
