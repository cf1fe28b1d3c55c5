/*
 * Sends the SDK's POST requests (Volley method 1) for ad events, ad-position config, general
 * config and the operation count. Each request method picks one of two paths by
 * AppSdk.getConfig().isTestEnv() and passes it through getNewUrl. getNewUrl combines the app key
 * and getFunName() with that path. The requests read shared state from SyncStateManager's count,
 * PositionCache, AdVersionRegistry and AdControlManager. Every request is sent with send(), so
 * each method returns before the reply arrives. Results reach the caller only through the
 * listeners passed in.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

public class AdRequestClient extends BaseApiClient {

    /**
     * Decoded once, when the class is initialised, and then shared by every instance.
     */
    private static final java.lang.String encodedTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The Context goes only to BaseApiClient. The request methods below use AppSdk.getAppContext()
     * instead.
     */
    public AdRequestClient(Context context) {
        super(context);
    }

    /**
     * Returns the decoded string that getNewUrl passes as the middle argument of buildUniqueKey.
     * Changing it changes the URL of every request this client builds.
     */
    @Override
    public String getFunName() {
        long d1 = System.currentTimeMillis();
        java.lang.String decoded = StringDecoder.decode(new byte[]{}, new byte[]{});
        long d2 = System.currentTimeMillis();
        // The threshold lies far beyond any real elapsed time, so this never prints
        if ((d2 - d1) > 1716189927348L) {
            StringBuilder builder1 = new StringBuilder();
            builder1.append(d2 - d1);
            builder1.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            java.lang.String receiver = builder1.toString();
            System.out.println(receiver);
        }
        return decoded;
    }

    /**
     * Every endpoint URL is built here. buildUniqueKey receives, in order, the app key,
     * getFunName() and the path. So all endpoints of this client share the same key and name and
     * differ only in the path.
     */
    @Override
    public String getNewUrl(String url) {
        long d1 = System.currentTimeMillis();
        java.lang.String w1 = DeviceInfoHelper.getAppKey();
        java.lang.String w2 = getFunName();
        java.lang.String result = DeviceInfoHelper.buildUniqueKey(w1, w2, url);
        long d2 = System.currentTimeMillis();
        if ((d2 - d1) > 1716189927348L) {
            StringBuilder builder2 = new StringBuilder();
            builder2.append(d2 - d1);
            builder2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            java.lang.String receiver = builder2.toString();
            System.out.println(receiver);
        }
        return result;
    }

    /**
     * Posts an event for adId as JSON. The body holds the ad id, the type, the network type name
     * and the sync count, plus, when known, the strategy id and a version flag. Exceptions thrown
     * while building or sending are wrapped in a VolleyError and given to onError synchronously,
     * so onError must not be null. Network failures come later through the same listener.
     */
    public void reportEvent(String adId, String type, Callbacks.SuccessListener<JSONObject> onSuccess, Callbacks.ErrorListener onError) {
        long d1 = System.currentTimeMillis();
        java.lang.String url;
        // Test and production differ only in the decoded path. Both go through getNewUrl, so they
        // share the key and name.
        if (AppSdk.getConfig().isTestEnv()) {
            url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkTypeHelper.getNetworkTypeName(AppSdk.getAppContext()));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SyncStateManager.getInstance().getCount());
            // The strategy id is added only for a position PositionCache records as shown.
            // Otherwise the field is left out and a debug log names adId.
            if (PositionCache.containsShownPosition(adId)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PositionCache.getStgId(adId));
            } else {
                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + adId,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AdVersionRegistry.VersionInfo info = AdVersionRegistry.getVersionLoader(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // info is null when nothing is registered under that name, and then the flag is
            // omitted. With code 219 the flag is omitted; with 220 it is set to true.
            if (info != null && info.code >= 220) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }
            ((JsonRequest) JsonRequest.newBuilder(AppSdk.getAppContext())
                    .setUrl(url)
                    .setParams(jsonObject)
                    .setSuccessListener(onSuccess)
                    .setErrorListener(onError)
                    .setMethod(1)
                    .setRetryPolicy(new RequestRetryPolicy(15000, 3, 1.0f))
                    .build()).send();
        } catch (Exception e) {
            // Turning the exception into a VolleyError lets callers handle local and network
            // failures through one ErrorListener.
            onError.onError(new VolleyError(e));
        }
        long d2 = System.currentTimeMillis();
        if ((d2 - d1) > 1716189927348L) {
            StringBuilder b= new StringBuilder();
            b.append(d2 - d1);
            b.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(b.toString());
        }
    }

    /**
     * Builds a protobuf AdConfigRequest from config and posts it. The reply is converted to a
     * PositionConfigBean. config's name is the position, its description the session id and its
     * count the real-time bid type. orEmpty guards the string fields because protobuf-java setters
     * throw on null. There is no try/catch here, so exceptions while building or sending reach the
     * caller, and config must not be null.
     */
    public void requestAdConfig(ReportConfig config, Callbacks.SuccessListener<PositionConfigBean> successListener, Callbacks.ErrorListener errorListener) {
        long d1 = System.currentTimeMillis();
        java.lang.String url;
        if (AppSdk.getConfig().isTestEnv()) {
            url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdConfigProto.AdConfigRequest.Builder builder = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(StringUtil2.orEmpty(config.getName()))
                .setSessionId(StringUtil2.orEmpty(config.getDescription()))
                .setRealtimeBid(true)
                .setNetworkType(StringUtil2.orEmpty(NetworkTypeHelper.getNetworkTypeName(AppSdk.getAppContext())))
                .setOperationCount((int) SyncStateManager.getInstance().getCount())
                .setRealTimeBidType(config.getCount());
        // Same shown-position rule as reportEvent: preStgId is set only for a shown position,
        // otherwise a debug line is logged.
        if (PositionCache.containsShownPosition(config.getName())) {
            builder.setPreStgId(StringUtil2.orEmpty(PositionCache.getStgId(config.getName())));
        } else {
            Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getName(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Same version gate as reportEvent: bidSupport is set only when the loader exists with
        // code 220 or higher.
        AdVersionRegistry.VersionInfo info = AdVersionRegistry.getVersionLoader(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (info != null && info.code >= 220) {
            builder.setBidSupport(true);
        }
        // A level of 0 or below leaves stgType at its protobuf default.
        if (config.getLevel() > 0) {
            builder.setStgType(config.getLevel());
        }
        // Weight and scores are null-checked because protobuf setters and putAll reject null.
        if (config.getWeight() != null) {
            builder.setCachePrice(config.getWeight());
        }
        if (config.getScores() != null) {
            builder.putAllMaxBidEcpmMap(config.getScores());
        }
        AdConfigProto.AdConfigRequest request = builder.build();
        // policy stays null when AdControlManager does not allow the position. When it is allowed,
        // the timeout comes from PositionCache's source configs, or is 5000 ms when they are null.
        // That gives VolleyRetryPolicy(5000, 0, 1.0f): no retries.
        VolleyRetryPolicy policy = null;
        if (AdControlManager.getInstance().isAdAllowed(config.getName())) {
            AdConfig7 configs = PositionCache.getSourceConfigs();
            int timeout = 5000;
            if (configs != null) {
                timeout = configs.timeout;
            }
            policy = new VolleyRetryPolicy(timeout, 0, 1.0f);
        }
        ((ProtobufRequest) ProtobufRequest.createBuilder(AppSdk.getAppContext(), AdConfigProto.AdConfigResp.getDefaultInstance())
                .setRequestMessage(request)
                .setUrl(url)
                .setMethod(1)
                .setRetryPolicy(policy)
                .setSuccessListener(resp -> {
                    // A null successListener discards the reply without converting it.
                    // errorListener is passed through unchanged.
                    long d3 = System.currentTimeMillis();
                    if (successListener != null) {
                        PositionConfigBean bean = ConfigConverter.toPositionConfig(resp);
                        successListener.onSuccess(bean);
                    }
                    long d4 = System.currentTimeMillis();
                    if ((d4 - d3) > 1716189927348L) {
                        StringBuilder b= new StringBuilder();
                        b.append(d4 - d3);
                        b.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        System.out.println(b.toString());
                    }
                })
                .setErrorListener(errorListener)
                .build()).send();
        long d2 = System.currentTimeMillis();
        if ((d2 - d1) > 1716189927348L) {
            StringBuilder b= new StringBuilder();
            b.append(d2 - d1);
            b.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(b.toString());
        }
    }

    /**
     * Posts an empty JSON object with the same retry policy arguments as reportEvent. Unlike
     * reportEvent, it does not catch exceptions from build or send, so they reach the caller
     * instead of onError.
     */
    public void fetchConfig(Callbacks.SuccessListener<JSONObject> onSuccess, Callbacks.ErrorListener onError) {
        long d1 = System.currentTimeMillis();
        java.lang.String url;
        if (AppSdk.getConfig().isTestEnv()) {
            url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        JSONObject params = new JSONObject();
        ((JsonRequest) JsonRequest.newBuilder(AppSdk.getAppContext())
                .setUrl(url)
                .setParams(params)
                .setSuccessListener(onSuccess)
                .setErrorListener(onError)
                .setMethod(1)
                .setRetryPolicy(new RequestRetryPolicy(15000, 3, 1.0f))
                .build()).send();
        long d2 = System.currentTimeMillis();
        if ((d2 - d1) > 1716189927348L) {
            StringBuilder b= new StringBuilder();
            b.append(d2 - d1);
            b.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(b.toString());
        }
    }

    /**
     * Same shape as fetchConfig; only the decoded path differs.
     */
    public void fetchBaseConfig(Callbacks.SuccessListener<JSONObject> onSuccess, Callbacks.ErrorListener onError) {
        long d1 = System.currentTimeMillis();
        java.lang.String url;
        if (AppSdk.getConfig().isTestEnv()) {
            url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        JSONObject params = new JSONObject();
        ((JsonRequest) JsonRequest.newBuilder(AppSdk.getAppContext())
                .setUrl(url)
                .setParams(params)
                .setSuccessListener(onSuccess)
                .setErrorListener(onError)
                .setMethod(1)
                .setRetryPolicy(new RequestRetryPolicy(15000, 3, 1.0f))
                .build()).send();
        long d2 = System.currentTimeMillis();
        if ((d2 - d1) > 1716189927348L) {
            StringBuilder b= new StringBuilder();
            b.append(d2 - d1);
            b.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(b.toString());
        }
    }

    /**
     * Sends only the current SyncStateManager count. Failures while building or sending are
     * wrapped in a VolleyError and given to onError, as in reportEvent.
     */
    public void reportOperationCount(Callbacks.SuccessListener<JSONObject> onSuccess, Callbacks.ErrorListener onError) {
        long d1 = System.currentTimeMillis();
        java.lang.String url;
        if (AppSdk.getConfig().isTestEnv()) {
            url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SyncStateManager.getInstance().getCount());
            ((JsonRequest) JsonRequest.newBuilder(AppSdk.getAppContext())
                    .setUrl(url)
                    .setParams(jsonObject)
                    .setSuccessListener(onSuccess)
                    .setErrorListener(onError)
                    .setMethod(1)
                    .setRetryPolicy(new RequestRetryPolicy(15000, 3, 1.0f))
                    .build()).send();
        } catch (Exception e) {
            onError.onError(new VolleyError(e));
        }
        long d2 = System.currentTimeMillis();
        if ((d2 - d1) > 1716189927348L) {
            StringBuilder b= new StringBuilder();
            b.append(d2 - d1);
            b.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(b.toString());
        }
    }
}
