package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

/**
 * Base of the API clients: the context and request queue they send with, and the path of their service.
 * Each client names the path its own way (request path, API path, endpoint, tag); every name reads the same path.
 */
public abstract class BaseApi {
    protected final Context context;
    protected final RequestQueue requestQueue;

    public BaseApi(Context context) {
        this.context = context;
        this.requestQueue = RequestQueues.getLimitedQueue(context);
    }

    public String getRequestPath() {
        return getApiPath();
    }

    public String getApiPath() {
        return getEndpoint();
    }

    public String getEndpoint() {
        return getTag();
    }

    public String getTag() {
        return getApiName();
    }

    public String getApiName() {
        return "";
    }

    public String getAppId() {
        return getRequestPath();
    }

    public String getAppKey() {
        return getRequestPath();
    }

    public String getBaseUrl() {
        return getRequestPath();
    }
}
