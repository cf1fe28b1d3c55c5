/*
 * Base for JSON network requests sent through a Volley RequestQueue. A Builder collects the queue,
 * context, method, parameters, listeners, retry policy, timeout and caching flag, and the
 * subclass's build2 produces the concrete request, whose constructor copies those fields. send
 * builds a signed body string from device info, server time and an encoding of them. It builds a
 * parameter object from either params or paramArray, hands both to the subclass's createRequest,
 * and queues the result.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is the concrete subclass and U is the type the success listener receives; the self-referencing
 * bound lets Builder<T, U> return that exact subclass from build.
 */
public abstract class BaseJsonRequest<T extends BaseJsonRequest<T, U>, U> {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public Callbacks.SuccessListener<U> listener;
    public Callbacks.ErrorListener errorListener;
    public RetryPolicy retryPolicy;
    public Context context;
    public RequestQueue requestQueue;
    /**
     * This is a Volley method constant, and the builder defaults it to Request.Method.POST.
     */
    public int method;
    /**
     * Used only when paramArray is null or empty at the time buildParams runs.
     */
    public JSONObject params;
    public JSONArray paramArray;
    /**
     * The builder copies this without a check, so setUrl must be called before build for it to
     * hold a value.
     */
    @NonNull
    public String url;
    /**
     * Taken from setTimeout and 0 when never set; how it is applied is left to createRequest.
     */
    public int timeoutMs;
    /**
     * This starts true from the Builder constructor unless setShouldCache changes it.
     */
    public boolean shouldCache;


    /**
     * Each field is assigned by reference, so the JSONObject and JSONArray instances given to the
     * builder are the same ones used when send runs.
     */
    public BaseJsonRequest(Builder<T, U> builder) {
        this.params = builder.params;
        this.paramArray = builder.paramArray;
        this.url = builder.url;
        this.listener = builder.listener;
        this.errorListener = builder.errorListener;
        this.context = builder.context;
        this.retryPolicy = builder.retryPolicy;
        this.requestQueue = builder.requestQueue;
        this.method = builder.method;
        this.timeoutMs = builder.timeoutMs;
        this.shouldCache = builder.shouldCache;
    }

    //创建网络请求对象
    public abstract Request<?> createRequest(String body, JSONObject params);

    /**
     * 发送请求
     */
    public final void send() {
        long startMillis = System.currentTimeMillis();
        try {


            // The order is needed because the body and params must both exist before
            // createRequest. A JSONException from buildBody is printed and swallowed, so nothing
            // is queued, and this method calls neither listener; requestQueue must be non-null.
            try {
                // send always passes false, so the body form is used rather than the form-value
                // form.
                String reqBody = buildBody(false); //创建请求body
                JSONObject jsonParam = buildParams(); //创建请求参数.
                Request<?> request = createRequest(reqBody, jsonParam);  //创建执行网络请求的对象
                // Adding to the queue returns at once, and Volley carries out the request itself.
                requestQueue.add(request); //执行请求操作
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } finally {
        long costMillis = System.currentTimeMillis() - startMillis;
        // Elapsed time is printed only when it exceeds the fixed threshold.
        if (costMillis > 1716189928183L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    }


    /**
     * 创建请求参数
     *
     * @return JSONObject
     */
    public JSONObject buildParams() {
        long startMillis = System.currentTimeMillis();
        try {


            JSONObject jsonParam;
            // A null or empty paramArray selects the object path, where params goes through
            // wrapInData; otherwise wrapArray wraps the array and params is ignored. Example:
            // paramArray [] with params {a:1} takes the wrapInData path.
            if (paramArray == null || paramArray.length() <= 0) {
                jsonParam = DeviceInfoHelper.wrapInData(params);
            } else {
                jsonParam = DeviceInfoHelper.wrapArray(paramArray);
            }
            return jsonParam;
        } finally {
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1716189928183L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    }

    /**
     * 创建请求body
     *
     * @param formValue true 参数生成form表单中的value，
     *                  false: 参数生成body
     * @throws JSONException
     */
    public String buildBody (boolean formValue) throws JSONException {
        long startMillis = System.currentTimeMillis();
        try {


            // Starts from device info for the context and adds server time under a decoded key. It
            // encodes that object, stores the encoded string back into the same object under
            // another key, signs the object and returns its JSON text. params and paramArray are
            // not read here; they travel separately through buildParams.
            JSONObject jsonParam = DeviceInfoHelper.buildDeviceInfo(context); //创建基本参数
            jsonParam.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ServerClock.getServerTime());
            // The encoded string covers only the device info and the time, because it is computed
            // before the second put and before signing.
            String body = formValue ? Convert.encodeAsFormValue(jsonParam) : Convert.encodeAsBody(jsonParam); //创建请求参数
            jsonParam.put(StringDecoder.decode(new byte[]{}, new byte[]{}), body); //创建请求参数数据.
            // Signing is the last change to the object, so the object it receives already holds
            // both the time and the encoded body.
            SignatureHelper.attachSignature(jsonParam);  //加签名操作.
            return jsonParam.toString();
        } finally {
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1716189928183L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    }

    /**
     * Mutable collector in which each setter returns the same builder for chaining; its values are
     * read when the request constructor copies them.
     */
    public static abstract class Builder<T extends BaseJsonRequest<T, U>, U> {
        public RequestQueue requestQueue;
        public int method = Request.Method.POST;
        public boolean shouldCache;
        public Context context;
        public JSONObject params;
        public JSONArray paramArray;
        public String url;
        public Callbacks.SuccessListener<U> listener;
        public Callbacks.ErrorListener errorListener;
        public RetryPolicy retryPolicy;
        public int timeoutMs;

        /**
         * shouldCache starts true, while timeoutMs stays 0 and method stays POST until they are
         * set.
         */
        public Builder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
            this.shouldCache = true;
        }

        public Builder<T, U> setRetryPolicy(RetryPolicy retryPolicy) {
            long startMillis = System.currentTimeMillis();
            try {
                this.retryPolicy = retryPolicy;
                return this;
            } finally {
                long costMillis = System.currentTimeMillis() - startMillis;
                if (costMillis > 1716189928182L) {
                    System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public Builder<T, U> setShouldCache(boolean _c) {
            long startMillis = System.currentTimeMillis();
            try {
                this.shouldCache = _c;
                return this;
            } finally {
                long costMillis = System.currentTimeMillis() - startMillis;
                if (costMillis > 1716189928182L) {
                    System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public Builder<T, U> setParams(JSONObject params) {
            long startMillis = System.currentTimeMillis();
            try {
                this.params = params;
                return this;
            } finally {
                long costMillis = System.currentTimeMillis() - startMillis;
                if (costMillis > 1716189928182L) {
                    System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public Builder<T, U> setListener(Callbacks.SuccessListener<U> listener) {
            long startMillis = System.currentTimeMillis();
            try {
                this.listener = listener;
                return this;
            } finally {
                long costMillis = System.currentTimeMillis() - startMillis;
                if (costMillis > 1716189928182L) {
                    System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * This alias delegates to setListener, so both names assign the same field.
         */
        public Builder<T, U> setSuccessListener(Callbacks.SuccessListener<U> listener) {
            return setListener(listener);
        }

        public Builder<T, U> setMethod(int method) {
            long startMillis = System.currentTimeMillis();
            try {
                this.method = method;
                return this;
            } finally {
                long costMillis = System.currentTimeMillis() - startMillis;
                if (costMillis > 1716189928182L) {
                    System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * A non-empty array set here overrides params when the parameters are built.
         */
        public Builder<T, U> setParamArray(JSONArray paramArray) {
            long startMillis = System.currentTimeMillis();
            try {
                this.paramArray = paramArray;
                return this;
            } finally {
                long costMillis = System.currentTimeMillis() - startMillis;
                if (costMillis > 1716189928182L) {
                    System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public Builder<T, U> setUrl(String url) {
            long startMillis = System.currentTimeMillis();
            try {
                this.url = url;
                return this;
            } finally {
                long costMillis = System.currentTimeMillis() - startMillis;
                if (costMillis > 1716189928182L) {
                    System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public Builder<T, U> setErrorListener(Callbacks.ErrorListener errorListener) {
            long startMillis = System.currentTimeMillis();
            try {
                this.errorListener = errorListener;
                return this;
            } finally {
                long costMillis = System.currentTimeMillis() - startMillis;
                if (costMillis > 1716189928182L) {
                    System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * The value is stored as given, with no unit conversion or range check.
         */
        public Builder<T, U> setTimeout(int timeout) {
            long startMillis = System.currentTimeMillis();
            try {
                this.timeoutMs = timeout;
                return this;
            } finally {
                long costMillis = System.currentTimeMillis() - startMillis;
                if (costMillis > 1716189928182L) {
                    System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public abstract T build2();

        /**
         * build delegates to build2, where each subclass creates its concrete request.
         */
        public T build() {
            return build2();
        }
    }
}
