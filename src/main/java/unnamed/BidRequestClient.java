/*
 * Sends small JSON requests to fixed endpoints through the inherited base client. Each public
 * method resolves one path constant through getUrl and fills a JSONObject with whichever of its
 * arguments are present. It then builds a JsonRequest from the stored context with the caller's
 * success and error listeners and method code 1, and sends it at once. Results arrive only through
 * those listeners. The methods return nothing and keep no state beyond the path constants.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BidRequestClient extends BaseApiClient {
    // Endpoint paths passed to getUrl
    private static final String singlePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String bidPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String optionalPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String filteredPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String typedPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String emptyPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String stringPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public BidRequestClient(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The device UUID from DeviceInfoHelper is what this client reports as its host value.
     */
    @Override
    public String getHost() {
        return DeviceInfoHelper.getDeviceUuid();
    }

    /**
     * Posts a request built from the given values.
     *
     * @param requestId   Optional; left out of the body if null or empty
     * @param type        Always added to the body
     * @param subtype     Always added to the body
     * @param height      Always added to the body
     * @param token       Optional; left out of the body if null or empty
     * @param listener    Success response callback
     * @param errorListener Error handler
     */
    public void sendBidRequest(String requestId, String type, String subtype,
                               int height, String token,
                               Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        String url = getUrl(bidPath);

        JSONObject requestBody = new JSONObject();
        try {

            // requestId and token are checked with TextUtils.isEmpty, so both null and empty
            // strings omit their key. type and subtype are put unconditionally, but org.json's put
            // removes a key whose value is null, so a null type or subtype also ends up absent.
            if (!TextUtils.isEmpty(requestId)) {
                requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestId);
            }
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), subtype);
            // height is a primitive, so its key is always present, and a value of 0 is sent as 0.
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), height);


            if (!TextUtils.isEmpty(token)) {
                requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            }
        } catch (JSONException e){

        }


        // The request is built and sent even if a put failed above, carrying only the keys added
        // before the failure. build2's result is cast to JsonRequest before send.
        JsonRequest request = (JsonRequest) JsonRequest.newBuilder(mContext).setUrl(url).setParams(requestBody)
                .setListener(listener).setErrorListener(errorListener).setMethod(1).build2();

        request.send();
    }

    /**
     * Posts a body that holds the request identifier only when it is not empty.
     *
     * @param requestId Request identifier
     */
    public void sendFilteredRequest(String requestId,
                                    Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        String url = getUrl(filteredPath);

        // Unlike postSingleRequest, an empty or null requestId here still passes an empty JSON
        // object rather than null params.
        JSONObject requestBody = new JSONObject();
        try {

            if (!TextUtils.isEmpty(requestId)) {
                requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestId);
            }
        } catch (JSONException e){

        }

        JsonRequest request = (JsonRequest) JsonRequest.newBuilder(mContext).setUrl(url).setParams(requestBody)
                .setListener(listener).setErrorListener(errorListener).setMethod(1).build2();

        request.send();
    }

    /**
     * Posts to the single path; the body is null when the request ID is empty.
     */
    public void postSingleRequest(String requestId,
                                  Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        String url = getUrl(singlePath);

        // The body stays null unless requestId is non-empty, so a null or empty ID gives the
        // builder null params instead of an empty object.
        JSONObject requestBody = null;
        if (!TextUtils.isEmpty(requestId)) {
            requestBody = new JSONObject();
            try {
                requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestId);
            } catch (JSONException ignored) {
            }
        }

        JsonRequest request = (JsonRequest) JsonRequest.newBuilder(mContext).setUrl(url).setParams(requestBody)
                .setListener(listener).setErrorListener(errorListener).setMethod(1).build2();

        request.send();
    }

    /**
     * Request with an optional request ID; the body is null when it is empty.
     *
     */
    public void postOptionalParam(String requestId,
                                                     Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        String url = getUrl(optionalPath);

        // Same rule as postSingleRequest: params are null when requestId is null or empty, and
        // only the endpoint differs.
        JSONObject requestBody = null;
        if (!TextUtils.isEmpty(requestId)) {
            requestBody = new JSONObject();
            try {
                requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestId);
            } catch (JSONException ignored) {
            }
        }

        JsonRequest request = (JsonRequest) JsonRequest.newBuilder(mContext).setUrl(url).setParams(requestBody)
                .setListener(listener).setErrorListener(errorListener).setMethod(1).build2();

        request.send();
    }


    public void postEmptyRequest(
                                                   Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        String url = getUrl(emptyPath);


        // An empty object is passed rather than null, so the builder receives params with no keys.
        JSONObject requestBody = new JSONObject();


        JsonRequest request = (JsonRequest) JsonRequest.newBuilder(mContext).setUrl(url).setParams(requestBody)
                .setListener(listener).setErrorListener(errorListener).setMethod(1).build2();

        request.send();
    }

    /**
     * Request with an optional position, a type, a width and a fixed value of 1.
     *
     */
    public void sendTypedRequest(String adPosition, String adType,
                                                    int width, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        String url = getUrl(typedPath);

        JSONObject requestBody = new JSONObject();
        try {


            // adPosition is dropped when null or empty, while adType and width are always put,
            // though a null adType removes its key under org.json. The last key always carries the
            // constant 1.
            if (!TextUtils.isEmpty(adPosition)) {
                requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPosition);
            }

            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adType);
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), width);
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);


        } catch (JSONException e){

        }

        JsonRequest request = (JsonRequest) JsonRequest.newBuilder(mContext).setUrl(url).setParams(requestBody)
                .setListener(listener).setErrorListener(errorListener).setMethod(1).build2();

        request.send();
    }

    public void postStringRequest(String requestId,
                                                     Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {


        String url = getUrl(stringPath);

        JSONObject requestBody = new JSONObject();
        try {
            // There is no emptiness check here. An empty requestId is sent as an empty string,
            // while a null one is removed by org.json's put and leaves an empty object.
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestId);
        } catch (JSONException ignored) {}

        JsonRequest request = (JsonRequest) JsonRequest.newBuilder(mContext).setUrl(url).setParams(requestBody)
                .setListener(listener).setErrorListener(errorListener).setMethod(1).build2();

        request.send();
    }
}
