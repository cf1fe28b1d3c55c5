/*
 * Builds and sends two kinds of requests, a fire-and-forget report and a data fetch, through one
 * shared instance. Both paths build their URL with getUrl, which passes the device UUID,
 * getFunName and a per-call parameter to DeviceInfoHelper.buildUniqueKey. sendRequest posts a JSON
 * body through requestBuilder and sendSigned and only logs the outcome. fetchData sends an ApiCall
 * and passes either the nested response object or an error to the caller's listeners.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信息上报
 */
public class ApiRequester extends BaseApiClient {
    /**
     * AppSdk.getAppContext() is read when the instance is created, so for the shared instance the
     * context passed to BaseApiClient is whatever AppSdk holds at the first getInstance call.
     */
    public ApiRequester() {
        super(AppSdk.getAppContext());
    }

    /**
     * INSTANCE is created by JVM class initialisation the first time InstanceHolder is touched,
     * which makes creation lazy and thread-safe; the public constructor still allows separate
     * instances.
     */
    public static class InstanceHolder {
        private static final ApiRequester INSTANCE = new ApiRequester();

        private InstanceHolder() {}

        public static ApiRequester getInstance() {
            long startTime = System.currentTimeMillis();
            ApiRequester result = InstanceHolder.INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927736L) System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            return result;
        }
    }

    /**
     * Delegates to the holder, so this method and InstanceHolder.getInstance always return the
     * same object.
     */
    public static ApiRequester getInstance() {
        long startTime = System.currentTimeMillis();
        ApiRequester result = ApiRequester.InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927736L) System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        return result;
    }


    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String left = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927736L) System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        return left;
    }

    @Override
    public String getUrl(String params) {
        long startTime = System.currentTimeMillis();
        // The per-call params string is the third input to the key, so different params give
        // different request URLs for the same device and function name.
        String left = DeviceInfoHelper.buildUniqueKey(DeviceInfoHelper.getDeviceUuid(), getFunName(), params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927736L) System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        return left;
    }

    /**
     * 上报信息，msg 为空时不带该字段
     */
    public void sendRequest(String code, String msg, String adId) {
        long startTime = System.currentTimeMillis();
        // When refreshSession() returns true the method returns before building the URL or body,
        // so nothing is sent and no listener runs.
        if (AppSdk.getConfig().refreshSession()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927736L) System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            return;
        }
        String purchaseCmd = getUrl(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        // Any exception from building the JSON or sending is caught and printed, so sendRequest
        // never throws to its caller.
        try {
            JSONObject s = new JSONObject();
            s.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), code);
            // A null or empty msg leaves that field out of the body; code and adId are put on
            // every call.
            if (!TextUtils.isEmpty(msg)) {
                s.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), msg);
            }
            s.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), adId);
            // Both listeners only write a debug log, so the caller gets no success or failure
            // signal. The method value 1 passed below matches Volley's POST constant.
            requestBuilder().setUrl(purchaseCmd).setParams(s).setSuccessListener(response -> {
                long lambdaStart = System.currentTimeMillis();
                Logger.debugChunked(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                if (lambdaElapsed > 1716189927736L) System.out.println(lambdaElapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }).setErrorListener(error -> {
                long lambdaStart = System.currentTimeMillis();
                Logger.debugChunked(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + error.getMessage());
                long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                if (lambdaElapsed > 1716189927736L) System.out.println(lambdaElapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            })
                    .setMethod(1).build().sendSigned();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927736L) System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    /**
     * 拉取数据
     *
     * @param arg              附加参数，可为空
     * @param successListener  成功
     * @param errorListener    失败
     */
    public void fetchData(String arg, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        // Unlike sendRequest, no refreshSession check gates this call.
        long startTime = System.currentTimeMillis();
        // Uses the configured key when it is non-empty, otherwise falls back to the resolved app
        // id.
        String configKey = TextUtils.isEmpty(AppSdk.getConfigKey()) ? AppSdk.resolveAppId() : AppSdk.getConfigKey();
        String query = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + AppSdk.getConfig().getRequestParam() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + configKey;
        // arg is appended only when non-null and non-empty, so an absent arg leaves the query with
        // just the request param and config key.
        if (!TextUtils.isEmpty(arg)) {
            query = query + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + arg;
        }
        ((ApiCall) ApiCall.newBuilder(AppSdk.getAppContext())
                .setUrl(getUrl(query))
                .setSuccessListener(response -> {
                    long lambdaStart = System.currentTimeMillis();
                    try {
                        // The response string is parsed and one nested object is taken from it;
                        // optJSONObject returns null when that key is missing or not an object,
                        // and that case goes to errorListener.
                        JSONObject data = new JSONObject(response).optJSONObject(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        if (data == null) {
                            errorListener.onError(new VolleyError(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})));
                        } else {
                            successListener.onSuccess(data);
                        }
                    } catch (JSONException e) {
                        // Malformed JSON also goes to errorListener, so each response reaches
                        // exactly one of the two caller listeners.
                        errorListener.onError(new VolleyError(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})));
                    }
                    long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                    if (lambdaElapsed > 1716189927736L) System.out.println(lambdaElapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                })
                .setErrorListener(e -> {
                    long lambdaStart = System.currentTimeMillis();
                    // Transport errors are passed on to the caller unchanged.
                    errorListener.onError(e);
                    long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                    if (lambdaElapsed > 1716189927736L) System.out.println(lambdaElapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                })
                .build()).send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927736L) System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }

}
