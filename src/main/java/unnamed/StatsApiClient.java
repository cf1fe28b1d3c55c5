/*
 * Sends three kinds of report through the BaseApiClient request machinery: an error report for an
 * ad type, a numeric status, and a snapshot of the device environment. Each method builds its
 * endpoint with getUrl, fills a JSONObject and sends it with RetryPolicy(10000, 1, 1f). The error
 * and status reports use signed requests and handle replies internally. The device upload uses a
 * plain JsonRequest and passes success and failure to the caller's listeners. Exceptions thrown
 * while building a request are printed and swallowed, so a failed build produces no callback.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * API 客户端
 * 职责：上报状态、数据及设备信息
 */
public class StatsApiClient extends BaseApiClient {

    public StatsApiClient(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long vs = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long vs1 = System.currentTimeMillis() - vs;
        if (vs1 > 1716189927662L) {
            System.out.println(vs1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getUrl(String path) {
        long vs = System.currentTimeMillis();
        // The token from DeviceInfoHelper, the result of getFunName and the given path are
        // combined by buildUniqueKey. Within this client, the three endpoints differ only by the
        // path argument.
        String url = DeviceInfoHelper.buildUniqueKey(DeviceInfoHelper.getSdkToken(), getFunName(), path);
        long vs1 = System.currentTimeMillis() - vs;
        if (vs1 > 1716189927662L) {
            System.out.println(vs1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }


    public void sendReport(int adType, final String error) {
        long vs = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adType);
            // JSONObject.put with a null value removes the key instead of storing it, so a null
            // error leaves the body with only the ad type.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), error);

            requestBuilder()
                    .setUrl(url)
                    .setParams(params)
                    .setSuccessListener(json -> {
                        long vs1 = System.currentTimeMillis();
                        Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + adType
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + error
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The same AdReporter2.reportError call is made in both listeners. Its
                        // fourth argument is true here and false in the error listener, and that
                        // is the only difference between the two outcomes.
                        AdReporter2.reportError(adType, error, false, true);
                        long vs2 = System.currentTimeMillis() - vs1;
                        if (vs2 > 1716189927662L) {
                            System.out.println(vs2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .setErrorListener(error1 -> {
                        long vs1 = System.currentTimeMillis();
                        Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + error1.getMessage());
                        AdReporter2.reportError(adType, error, false, false);
                        long vs2 = System.currentTimeMillis() - vs1;
                        if (vs2 > 1716189927662L) {
                            System.out.println(vs2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .setRetryPolicy(new RetryPolicy(10000, 1, 1f))
                    .build()
                    .sendSigned();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long vs2 = System.currentTimeMillis() - vs;
        if (vs2 > 1716189927662L) {
            System.out.println(vs2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void sendStatus(int status) {
        long vs = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject params = new JSONObject();
            // Status is the only field in the body. The reply content is ignored and both outcomes
            // are only logged, so a failed status report gets no further handling after the retry
            // policy is used up.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);

            requestBuilder()
                    .setUrl(url)
                    .setParams(params)
                    .setSuccessListener(json -> {
                                long vs1 = System.currentTimeMillis();
                                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                long vs2 = System.currentTimeMillis() - vs1;
                                if (vs2 > 1716189927662L) {
                                    System.out.println(vs2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                    )
                    .setErrorListener(error -> {
                        long vs1 = System.currentTimeMillis();
                        Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        long vs2 = System.currentTimeMillis() - vs1;
                        if (vs2 > 1716189927662L) {
                            System.out.println(vs2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .setRetryPolicy(new RetryPolicy(10000, 1, 1f))
                    .build()
                    .sendSigned();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long vs2 = System.currentTimeMillis() - vs;
        if (vs2 > 1716189927662L) {
            System.out.println(vs2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void uploadDeviceInfo(Callbacks.SuccessListener<JSONObject> successListener,
                                 Callbacks.ErrorListener errorListener) {
        long vs = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            JSONObject params = new JSONObject();
            String ua = DeviceInfo.getUserAgent();
            String fp = DeviceInfo.getSystemProperty();
            // The user agent and the system property value are URL-encoded before they are stored.
            // Each is left out when null or empty, so the body may lack either key.
            if (!TextUtils.isEmpty(ua)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(ua));
            }

            if (!TextUtils.isEmpty(fp)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(fp));
            }

            // The install time, the ADB flag, the developer-settings value and the
            // network-interface match result are added unconditionally. An exception from any of
            // these calls aborts the whole upload through the catch below.
            long installTime = AppUtils2.getFirstInstallTime(mContext);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), installTime);

            boolean devOptions = DeviceInfo.isAdbEnabled(mContext);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), devOptions);

            int devSettings = DeviceInfo.isDevelopmentSettingsEnabled(mContext);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), devSettings);

            boolean hasVirtualInterface = NetworkUtils2.hasMatchingInterface();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hasVirtualInterface);

            // Both environment checks are negated. SIM state is added only when the numeric status
            // is not allowed, and the current URL only when the primary status is not allowed and
            // the URL is non-empty.
            if (!EnvironmentChecks.StatusChecks.isNumericStatusAllowed()) {
                int simCardStatus = DeviceInfo.isSimCardReady();
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), simCardStatus);
            }
            if (!EnvironmentChecks.StatusChecks.isPrimaryStatusAllowed()) {
                String currentUrl = UrlConfigManager.getInstance().getCurrentUrl();
                if (!TextUtils.isEmpty(currentUrl)) {
                    // The single current URL is wrapped in a one-element JSON array rather than
                    // stored as a plain string.
                    JSONArray urlArray = new JSONArray();
                    urlArray.put(currentUrl);
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), urlArray);
                }
            }
            // The full parameter set is logged before sending, including the encoded user agent
            // and property values.
            Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString());
            // Unlike the other two methods, this one builds with build2 and calls send instead of
            // sendSigned. A result that is not a JsonRequest throws ClassCastException, which the
            // catch below swallows, and then neither caller listener is invoked.
            JsonRequest request = (JsonRequest) JsonRequest.newBuilder(mContext)
                    .setUrl(url)
                    .setParams(params)
                    .setListener(successListener)
                    .setErrorListener(errorListener)
                    .setRetryPolicy(new RetryPolicy(10000, 1, 1f))
                    .build2();

            request.send();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long vs2 = System.currentTimeMillis() - vs;
        if (vs2 > 1716189927662L) {
            System.out.println(vs2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
