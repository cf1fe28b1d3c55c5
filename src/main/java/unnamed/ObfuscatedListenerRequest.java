/*
 * Wraps a ContentRequest and registers itself as that request's success and error listener, so
 * every result passes through here. JSON results go to the JSON listener captured at construction.
 * When a transformer is set, the JSON is also converted and handed to the typed listener. Errors
 * are normalized and sent to both error listeners. All listener callbacks are posted through
 * TaskDispatcher rather than called directly. The transformer and typed listener are read only
 * when a response arrives, so they must be set before that.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

/**
 * 请求封装：委托给 {@link ContentRequest} 执行，
 * 并把 JSON 结果、转换后的结果和错误分发给各个监听器
 */
public final class ObfuscatedListenerRequest<T> extends ApiRequest implements HttpCallbacks.SuccessListener,
        HttpCallbacks.ErrorListener {

    private final HttpCallbacks.ErrorListener fallbackErrorListener;
    private final HttpCallbacks.SuccessListener<JSONObject> jsonListener;
    private final ContentRequest delegate;
    private HttpCallbacks.ErrorListener errorListener2;
    private String cachedBody;
    private JsonResponseParser<T, JSONObject> transformer;
    private HttpCallbacks.SuccessListener<T> typedListener;

    public ObfuscatedListenerRequest(AdRequestBuilder builder) {
        super(builder.requestSettings);
        delegate = new ContentRequest(builder);
        // Copies the inherited listeners once, so reassigning those inherited fields after
        // construction does not change where results go.
        jsonListener = successListener;
        fallbackErrorListener = errorListener;
        // Without these two registrations, the delegate's results would never reach deliverJson or
        // onError.
        delegate.setSuccessListener(this);
        delegate.setErrorListener(this);
    }

    /**
     * 开始请求数据
     */
    public final void start() {
        delegate.execute();
    }

    @Override
    public JSONObject buildParams() {
        return delegate.buildParams();
    }

    /**
     * 保证用户被登录
     */
    public final void ensureLoggedIn() {
        UserService userService;
        try {
            // If the user module cannot be obtained, the failure is logged and the request is not
            // started at all.
            userService = ModuleManager.getModule(UserService.class);
        } catch (Exception e) {
            AppLog.log(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            return;
        }

        UserInfo userInfo = userService.getUserInfo();
        String userId = userInfo == null ? null : userInfo.getUserId();
        // With no user id, the user is loaded first and the request starts only after that
        // succeeds. A load failure goes through this request's own error handling, so callers hear
        // of it through the same listeners.
        if (TextUtils.isEmpty(userId)) {
            userService.refreshUser(new HttpCallbacks.SuccessListener<UserInfo>() {
                @Override
                public void onResponse(UserInfo userInfo) {
                    // 家在用户信息完毕, 再执行请求
                    start();
                }
            }, new HttpCallbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    ObfuscatedListenerRequest.this.onError(error);
                }
            });
        } else {
            start();
        }
    }

    @Override
    public String buildSignedBody(boolean useJsonpParams) {
        try {
            // If signing throws, the previous cachedBody is returned, which is null when no body
            // was built before.
            cachedBody = delegate.buildSignedBody(useJsonpParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedBody;
    }

    public void deliverJson(final JSONObject response) {
        if (jsonListener != null) {
            TaskDispatcher.post(new Runnable() {
                @Override
                public void run() {
                    jsonListener.onResponse(response);
                }
            });
        }

        // The conversion runs on the thread that delivers the response; only the listener call is
        // posted.
        if (transformer != null) {
            final T result = transformer.convert(response);
            if (typedListener != null) {
                TaskDispatcher.post(new Runnable() {
                    @Override
                    public void run() {
                        typedListener.onResponse(result);
                    }
                });
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        // Assumes the delegate delivers a JSONObject; any other type fails this cast.
        deliverJson((JSONObject) response);
    }

    @Override
    public void onError(VolleyError error) {
        final VolleyError normalized = ErrorUtils.normalizeError(error);
        // Both error listeners run in one posted task, the fallback listener first, and each
        // receives the same normalized error.
        TaskDispatcher.post(new Runnable() {
            @Override
            public void run() {
                if (fallbackErrorListener != null) {
                    fallbackErrorListener.onError(normalized);
                }
                if (errorListener2 != null) {
                    errorListener2.onError(normalized);
                }
            }
        });
    }

    public final void cancel() {
        delegate.cancel();
    }

    /**
     * Sets the second error listener, which is called after the one captured at construction.
     */
    public ObfuscatedListenerRequest<?> setErrorListener(HttpCallbacks.ErrorListener errorListener) {
        errorListener2 = errorListener;
        return this;
    }

    public ObfuscatedListenerRequest<T> setTypedListener(HttpCallbacks.SuccessListener<T> typedListener) {
        this.typedListener = typedListener;
        return this;
    }

    public ObfuscatedListenerRequest<T> setTransformer(JsonResponseParser<T, JSONObject> transformer) {
        this.transformer = transformer;
        return this;
    }
}
