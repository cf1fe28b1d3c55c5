/*
 * Base for API clients that share an application Context and a request queue from
 * RequestQueues.getLimitedQueue. Subclasses supply getFunName, which every URL helper passes to
 * DeviceInfoHelper.buildUniqueKey along with a channel or device value. get and post both hand off
 * to JsonRequestHelper.requestAndParse and differ only in the method code. destroy cancels all
 * queued requests and clears both fields, so it must be the last call on an instance.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;

public abstract class BaseApiClient {

    public static final int NO_RETRY = 0, RETRY_ONE_TIME = 1;
    public static final int DEFAULT_AD_TIMEOUT = 5 * 1000;
    public Context mContext;
    public RequestQueue mRequestQueue;

    /**
     * Keeps the application context rather than the caller's, so the client does not hold on to an
     * Activity; a null context throws here.
     */
    public BaseApiClient(Context context) {
        mContext = context.getApplicationContext();
        mRequestQueue = RequestQueues.getLimitedQueue(mContext);
    }

    public abstract String getFunName();

    /**
     * After this, requestBuilder hands ApiRequest.Builder a null context and queue; a second call
     * does nothing because of the null check.
     */
    public void destroy() {
        if (mRequestQueue != null) {
            // Cancel every pending request
            mRequestQueue.cancelAll(new RequestQueue.RequestFilter() {

                @Override
                public boolean apply(Request<?> request) {
                    return true;
                }
            });
            mRequestQueue = null;
        }

        mContext = null;
    }

    /**
     * Uses the runtime subclass name, so each concrete client gets its own tag.
     */
    public String getTag() {
        return this.getClass().getSimpleName();
    }

    public ApiRequest.Builder requestBuilder() {
        return ApiRequest.Builder.create(mContext, mRequestQueue);
    }

    public String getUrl(String path) {
        return getUrl(getFunName(), path);
    }

    public String getUrl(final String funName, String path) {
        final String host = getHost();
        return DeviceInfoHelper.buildUniqueKey(host, funName, path);
    }

    public String getNewUrl(final String xx) {
        return DeviceInfoHelper.buildUniqueKey(DeviceInfoHelper.getPseudoId(), getFunName(), xx);
    }

    public String getHostXmsensors(final String xx) {
        return DeviceInfoHelper.buildUniqueKey(DeviceInfoHelper.getCarrierCode(), getFunName(), xx);
    }

    public String getHostCommerceNew(String xx) {
        return DeviceInfoHelper.buildUniqueKey(DeviceInfoHelper.getDeviceUuid(), getFunName(), xx);
    }

    public String getHost() {
       return DeviceInfoHelper.getChannelName();
    }


    public <T extends BaseModel> void post(Object tag,
                                           String url,
                                           Class<T> clazz,
                                           @Nullable Callback2<JSONObject> cb2Raw,
                                           @NonNull Callback2<ApiResponse<T>> cb2) {
        // The codes 1 here and 0 in get match Volley's Request.Method.POST and Request.Method.GET.
        JsonRequestHelper.requestAndParse(this, tag, 1,
                url, clazz, cb2Raw, cb2);
    }

    public <T extends BaseModel> void get(Object tag,
                                          String url,
                                          Class<T> clazz,
                                          @Nullable Callback2<JSONObject> cb2Raw,
                                          @NonNull Callback2<ApiResponse<T>> cb2) {
        JsonRequestHelper.requestAndParse(this, tag, 0,
                url, clazz, cb2Raw, cb2);
    }
}
