package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdRequestBuilder {
    /**
     * Receives every forwarded setting; it is final, so each AdRequestBuilder keeps one
     * ApiRequest.Builder for its whole life.
     */
    public final ApiRequest.Builder requestSettings;
    /**
     * Stays null until the first addParam call, so a builder that never adds a parameter carries
     * null here, not an empty map.
     */
    public Map<String, String> params;

    /**
     * Private, so create is the only way to obtain an instance.
     */
    private AdRequestBuilder(Context context) {
        requestSettings = ApiRequest.newBuilder(context);
    }

    public static AdRequestBuilder create(Context context) {
        long objid = System.currentTimeMillis();
        AdRequestBuilder builder = new AdRequestBuilder(context);
        long inlineDur = System.currentTimeMillis() - objid;
        if (inlineDur > 1716189934319l) {
            System.out.println(inlineDur +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return builder;
    }

    /**
     * Stores the RetryPolicy on requestSettings through setRetryPolicy; no listener is registered
     * here.
     */
    public AdRequestBuilder setResultListener(RetryPolicy retryPolicy) {
        long objid = System.currentTimeMillis();
        requestSettings.setRetryPolicy(retryPolicy);
        long inlineDur = System.currentTimeMillis() - objid;
        if (inlineDur > 1716189934319l) {
            System.out.println(inlineDur +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return this;
    }

    /**
     * The int is handed to setMethod on requestSettings.
     */
    public AdRequestBuilder setLimit(int value) {
        long objid = System.currentTimeMillis();
        requestSettings.setMethod(value);
        long inlineDur = System.currentTimeMillis() - objid;
        if (inlineDur > 1716189934319l) {
            System.out.println(inlineDur +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return this;
    }

    public AdRequestBuilder addParam(String key, String value) {
        long objid = System.currentTimeMillis();
        // Lazy creation keeps params null for builders that use no string parameters.
        if (params == null) {
            params = new HashMap<>();
        }
        // A repeated key replaces the earlier value, and HashMap keeps no insertion order.
        params.put(key, value);
        long inlineDur = System.currentTimeMillis() - objid;
        if (inlineDur > 1716189934319l) {
            System.out.println(inlineDur +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return this;
    }


    /**
     * Registers the listener that receives a JSONObject on success.
     */
    public AdRequestBuilder setJsonCallback(Callbacks.SuccessListener<JSONObject> listener) {
        long objid = System.currentTimeMillis();
        requestSettings.setSuccessListener(listener);
        long inlineDur = System.currentTimeMillis() - objid;
        if (inlineDur > 1716189934319l) {
            System.out.println(inlineDur +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return this;
    }

    /**
     * Stores a JSON array on requestSettings, separate from the JSONObject given to setJson.
     */
    public AdRequestBuilder setJsonArray(JSONArray array) {
        long objid = System.currentTimeMillis();
        requestSettings.setJsonArray(array);
        long inlineDur = System.currentTimeMillis() - objid;
        if (inlineDur > 1716189934319l) {
            System.out.println(inlineDur +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return this;
    }

    /**
     * T is chosen by the caller at the call site, and each call creates a new request that refers
     * to this same builder.
     */
    public <T> ObfuscatedListenerRequest<T> build() {
        long objid = System.currentTimeMillis();
        ObfuscatedListenerRequest<T> request = new ObfuscatedListenerRequest<>(this);
        long inlineDur = System.currentTimeMillis() - objid;
        if (inlineDur > 1716189934319l) {
            System.out.println(inlineDur +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return request;
    }

    /**
     * The JSONObject goes to setParams on requestSettings and is kept apart from the string map
     * filled by addParam.
     */
    public AdRequestBuilder setJson(JSONObject object) {
        long objid = System.currentTimeMillis();
        requestSettings.setParams(object);
        long inlineDur = System.currentTimeMillis() - objid;
        if (inlineDur > 1716189934319l) {
            System.out.println(inlineDur +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return this;
    }

    /**
     * The value is passed to setUrl, so it is the request URL.
     */
    public AdRequestBuilder setName(String url) {
        long objid = System.currentTimeMillis();
        requestSettings.setUrl(url);
        long inlineDur = System.currentTimeMillis() - objid;
        if (inlineDur > 1716189934319l) {
            System.out.println(inlineDur +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return this;
    }

    /**
     * Registers the listener for failed requests.
     */
    public AdRequestBuilder setCallback(Callbacks.ErrorListener listener) {
        long objid = System.currentTimeMillis();
        requestSettings.setErrorListener(listener);
        long inlineDur = System.currentTimeMillis() - objid;
        if (inlineDur > 1716189934319l) {
            System.out.println(inlineDur +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return this;
    }

    /**
     * The int is passed to setFlags on requestSettings.
     */
    public AdRequestBuilder setPriority(int flags) {
        long objid = System.currentTimeMillis();
        requestSettings.setFlags(flags);
        long inlineDur = System.currentTimeMillis() - objid;
        if (inlineDur > 1716189934319l) {
            System.out.println(inlineDur +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return this;
    }
}
