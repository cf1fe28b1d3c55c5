/*
 * Turns a network response body into a String result. The bytes are decoded with a charset name
 * supplied by IIi1Ill, and the text is paired with the headers from HeaderParser.parseHeaders in a
 * success Callbacks.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public class StringRequest extends JsonRequest2 {
    /**
     * Both constructors pass straight to JsonRequest2; this three-argument form leaves the request
     * method to that class.
     */
    public StringRequest(String url, Callbacks.SuccessListener<String> successListener, Callbacks.ErrorListener errorListener) {
        super(url, successListener, errorListener);
    }

    public StringRequest(int method, String url, Callbacks.SuccessListener<String> successListener, Callbacks.ErrorListener errorListener) {
        super(method, url, successListener, errorListener);
    }

    @Override
    public Callbacks<String> parseNetworkResponse(NetworkResponse networkResponse) {
        long start = System.currentTimeMillis();
        String string;
        try {
            // An unknown charset name throws UnsupportedEncodingException, which is handled below,
            // so the name alone never fails parsing.
            string = new String(networkResponse.data, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            // Fall back to the platform charset
            string = new String(networkResponse.data);
        }
        Callbacks callbacks = Callbacks.success(string, HeaderParser.parseHeaders(networkResponse));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189928190L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return callbacks;
    }
}
