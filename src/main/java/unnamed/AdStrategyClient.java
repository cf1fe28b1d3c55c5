/*
 * Sends ad strategy requests to a server whose host depends on the AppConfig mode. Each public
 * request method picks a fixed path and turns it into a URL through getNewUrl, which joins the
 * host, the function name and the path with DeviceInfoHelper.buildUniqueKey. It then builds a
 * request with the caller's success and error listeners and sends it at once. The methods return
 * nothing, so results reach the caller only through those listeners. Two requests carry empty
 * protobuf messages and one carries an empty JSON object.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

/** @noinspection unused*/
public class AdStrategyClient extends BaseApiClient {
    public AdStrategyClient(Context context) {
        super(context);
    }

    /**
     * Picks one of two fixed paths by the flag; requestStrategy passes true.
     */
    private String buildStrategyFilePath(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        String path = z ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927343L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    /**
     * Same pattern as buildStrategyFilePath but with its own pair of paths: true feeds
     * requestStrategyFile and false feeds requestStrategyJson.
     */
    private String buildRequestPath(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        String path = z ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927343L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    /**
     * Fixed function name that getNewUrl places between the host and the path.
     */
    @Override
    public String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927343L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * Mode 0 selects the first host and any other mode value selects the second; the module is
     * looked up on every call, so a change of mode takes effect on the next URL built.
     */
    @Override
    public String getHost() {
        long currentTimeMillis = System.currentTimeMillis();
        String host = (ModuleManager.getModule(AppConfig.class).getMode() == 0)
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927343L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    /**
     * Because getHost is evaluated again on each call, the URL always follows the current mode;
     * the given path is the last part passed to buildUniqueKey.
     */
    @Override
    public String getNewUrl(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = DeviceInfoHelper.buildUniqueKey(getHost(), getFunName(), str);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927343L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * Sends an empty AdAutoStrategyFileRequest; the default AdAutoStrategyFileResponse instance
     * passed to the builder ties the request to the response type the success listener receives,
     * and the method returns right after send, before any listener fires.
     */
    public void requestStrategyFile(ApiResponse.SuccessListener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> successListener,
            ApiResponse.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String newUrl = getNewUrl(buildRequestPath(true));
        ((ProtobufRequest) ProtobufRequest.createBuilder(
                AppSdk.getAppContext(),
                AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance()
        )
            .setRequestMessage(AdAutoStrategyFileProto.AdAutoStrategyFileRequest
                .newBuilder()
                .build())
            .setUrl(newUrl)
            .setMethod(1)
            .setSuccessListener(successListener)
            .setErrorListener(errorListener)
            .build())
            .send();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927343L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends an empty JSONObject as params with caching turned off and a RetryPolicy built from
     * 30000, 3 and 1.0f; the two protobuf requests set no retry policy or cache flag of their own.
     */
    public void requestStrategyJson(ApiResponse.SuccessListener<JSONObject> successListener, ApiResponse.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String newUrl = getNewUrl(buildRequestPath(false));
        JSONObject jsonObject = new JSONObject();
        ((JsonRequest) JsonRequest.newBuilder(AppSdk.getAppContext()).setUrl(newUrl)
                .setParams(jsonObject)
                .setSuccessListener(successListener)
                .setShouldCache(false)
                .setErrorListener(errorListener)
                .setMethod(1)
                .setRetryPolicy(new RetryPolicy(30000, 3, 1.0f))
                .build())
                .send();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927343L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as requestStrategyFile, but with the AdAutoStrategy message types and the path
     * from buildStrategyFilePath(true), so the two protobuf calls differ only in path and message
     * types.
     */
    public void requestStrategy(ApiResponse.SuccessListener<AdAutoStrategyProto.AdAutoStrategyResponse> successListener,
            ApiResponse.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String newUrl = getNewUrl(buildStrategyFilePath(true));
        ((ProtobufRequest) ProtobufRequest.createBuilder(
                AppSdk.getAppContext(),
                AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance()
        )
            .setRequestMessage(AdAutoStrategyProto.AdAutoStrategyRequest
                .newBuilder()
                .build())
            .setUrl(newUrl)
            .setMethod(1)
            .setSuccessListener(successListener)
            .setErrorListener(errorListener)
            .build())
            .send();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927343L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
