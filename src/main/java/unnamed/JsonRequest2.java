/*
 * Base for text requests with no body. The short constructor defaults to GET, and both
 * constructors pass a null body to BaseNetRequest.
 */
package unnamed;

/** A request without a body whose response is text. */
public abstract class JsonRequest2 extends BaseNetRequest<String> {
    public JsonRequest2(String url, Callbacks.SuccessListener<String> listener, Callbacks.ErrorListener errorListener) {
        this(Method.GET, url, listener, errorListener);
    }

    public JsonRequest2(int method, String url, Callbacks.SuccessListener<String> listener, Callbacks.ErrorListener errorListener) {
        super(method, url, null, listener, errorListener);
    }
}
