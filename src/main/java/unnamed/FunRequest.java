/*
 * Builds request URLs from the SDK token, getFunName and a path segment via
 * DeviceInfoHelper.buildUniqueKey, then sends JSON requests through the JsonRequest builder with
 * setMethod(1). postWithList and postData send a body holding one string field, postWithList
 * optionally adding a string array; fetchData sends an empty JSON object. Each call decodes its
 * own path segment and field keys, and results reach the caller only through the supplied success
 * and error listeners.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FunRequest extends BaseApiClient {
    public FunRequest(Context context) {
        super(context);
    }

    /**
     * Decoded afresh on every call; getUrl also uses it, so it forms part of every request URL
     * built here.
     */
    @Override
    public String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927660L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decode;
    }

    /**
     * str is the decoded path segment passed by each request method; the SDK token is read at each
     * call, not cached.
     */
    @Override
    public String getUrl(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String buildUrl = DeviceInfoHelper.buildUniqueKey(DeviceInfoHelper.getSdkToken(), getFunName(), str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927660L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildUrl;
    }

    /**
     * str goes under one decoded key; the list, when present, goes under a second key as a
     * JSONArray.
     */
    public void postWithList(String str, List<String> list, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            // A null or empty list leaves its key out of the body entirely instead of sending an
            // empty array.
            if (list != null && list.size() > 0) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONArray(list));
            }
        } catch (JSONException e) {
            // A put failure is only printed; the request below is still sent with whatever fields
            // were added.
            e.printStackTrace();
        }
        ((JsonRequest) JsonRequest.newBuilder(this.mContext).setUrl(url).setParams(jSONObject).setMethod(1).setListener(successListener).setErrorListener(errorListener).build2()).send();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927660L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as postWithList with only the single string field in the body.
     */
    public void postData(String str, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((JsonRequest) JsonRequest.newBuilder(this.mContext).setUrl(url).setParams(jSONObject).setMethod(1).setListener(successListener).setErrorListener(errorListener).build2()).send();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927660L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adapts the caller's String listener: the JSON response is converted to text with toString
     * before onSuccess, while the error listener is passed through unchanged.
     */
    public void fetchData(final Callbacks.SuccessListener<String> successListener, Callbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((JsonRequest) JsonRequest.newBuilder(this.mContext).setUrl(url).setParams(new JSONObject()).setListener(new Callbacks.SuccessListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jSONObject) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // JSONObject.toString gives the compact form, e.g. a response of key a with value
                // 1 reaches the caller as {"a":1}.
                successListener.onSuccess(jSONObject.toString());
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1716189927661L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).setErrorListener(errorListener).setMethod(1).build2()).send();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927660L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
