/*
 * A Volley request that sends an optional JSON body as a string and parses the response body as
 * UTF-8 text into a JSONObject. It hands back either the object with its cache entry or a parse
 * error through Callbacks.
 */
package unnamed;

import com.android.volley.ParseError;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/** A request that posts a JSON object and parses the response as one. */
public class BaseRequest extends BaseNetRequest<JSONObject> {
    public BaseRequest(int method, String url, JSONObject jsonRequest, Callbacks.SuccessListener<JSONObject> listener,
                       Callbacks.ErrorListener errorListener) {
        // The null check keeps a missing body from throwing; in that case the superclass receives
        // null instead of a string.
        super(method, url, jsonRequest == null ? null : jsonRequest.toString(), listener, errorListener);
    }

    public BaseRequest(String url, JSONObject jsonRequest, Callbacks.SuccessListener<JSONObject> listener,
                       Callbacks.ErrorListener errorListener) {
        // The method follows the body: a null body gives GET, and any object gives POST.
        this(jsonRequest == null ? Method.GET : Method.POST, url, jsonRequest, listener, errorListener);
    }

    @Override
    public Callbacks<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The bytes are always read as UTF-8, whatever charset the response headers name.
            String json = new String(response.data, StandardCharsets.UTF_8);
            // The cache entry is built from the response headers by HeaderParser.
            return Callbacks.success(new JSONObject(json), HeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Any failure, such as malformed JSON, becomes a ParseError wrapping the cause instead
            // of a thrown exception.
            return Callbacks.error(new ParseError(e));
        }
    }
}
