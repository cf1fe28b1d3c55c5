/*
 * A Volley JSON request that gzip-compresses the body produced by BaseJsonRequest2 and adds one
 * fixed header to the parent's headers. Both constructors pass every argument straight to the
 * parent; the second one omits maxRetry and leaves it to the parent constructor.
 */
package unnamed;

import com.android.volley.AuthFailureError;

import java.util.Map;

import org.json.JSONObject;

public class JsonRequestImpl extends BaseJsonRequest2 {

    public JsonRequestImpl(int method, String url, JSONObject jsonRequest, String postUrl, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener, int maxRetry) {
        super(method, url, jsonRequest, postUrl, listener, errorListener, maxRetry);
    }

    public JsonRequestImpl(int method, String url, JSONObject jsonRequest, String postUrl, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        super(method, url, jsonRequest, postUrl, listener, errorListener);
    }

    @Override
    public byte[] getBody() {
        long startTime = System.currentTimeMillis();
        try {
            // Each call makes the parent serialise the body again and then compresses it again, so
            // the cost is paid on every call. How a null body is handled depends on FileUtils3.
            return FileUtils3.gzipCompress(super.getBody());
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716189928191L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long startTime = System.currentTimeMillis();
        try {
            // The parent's map is changed in place. If the parent returns an unmodifiable map, put
            // throws UnsupportedOperationException. If the map already holds this header name, its
            // value is overwritten.
            Map<String, String> map = super.getHeaders();
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return map;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716189928191L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
