/*
 * Sends one GET to a URL and passes the response body as a string, or the failure, to the given
 * listeners. The Builder collects the context, URL and listeners, and build() copies them into a
 * call whose fields never change. send() puts a Volley StringRequest on the limited queue from
 * RequestQueues.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

/**
 * 竞价通知（胜出/失败/展示上报地址）的 GET 请求，结果以字符串回调
 */
public class ApiCall {

    private final Context context;
    private final String url;
    private final Callbacks.SuccessListener<String> successListener;
    private final Callbacks.ErrorListener errorListener;

    /**
     * Takes a snapshot of the builder, so later builder changes do not affect a call that is
     * already built.
     */
    private ApiCall(Builder builder) {
        this.context = builder.context;
        this.url = builder.url;
        this.successListener = builder.successListener;
        this.errorListener = builder.errorListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public void send() {
        // Each send builds a fresh request, so calling send twice fires two GETs to the same URL.
        StringRequest request = new StringRequest(Request.Method.GET, url, successListener, errorListener);
        // Queuing is asynchronous: send returns at once, and the listeners run later when Volley
        // delivers the result.
        RequestQueues.getLimitedQueue(context).add(request);
    }

    public static class Builder {
        private final Context context;
        private String url;
        private Callbacks.SuccessListener<String> successListener;
        private Callbacks.ErrorListener errorListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setSuccessListener(Callbacks.SuccessListener<String> successListener) {
            this.successListener = successListener;
            return this;
        }

        public Builder setErrorListener(Callbacks.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public ApiCall build() {
            return new ApiCall(this);
        }
    }
}
