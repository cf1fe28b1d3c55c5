package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A Volley request with a text body: its subclasses parse the response into {@link Callbacks} and hand the
 * result to a {@link Callbacks.SuccessListener}, a failure to a {@link Callbacks.ErrorListener}.
 */
public abstract class BaseNetRequest<T> extends Request<T> {
    private final Callbacks.SuccessListener<T> listener;
    private final String requestBody;

    public BaseNetRequest(int method, String url, String requestBody, Callbacks.SuccessListener<T> listener,
                          Callbacks.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.requestBody = requestBody;
    }

    @Override
    protected final Response<T> parseNetworkResponse(com.android.volley.NetworkResponse response) {
        return parseNetworkResponse(new RawResponse(response)).toResponse();
    }

    public Callbacks<T> parseNetworkResponse(RawResponse response) {
        return parseNetworkResponse((NetworkResponse) response);
    }

    public Callbacks<T> parseNetworkResponse(NetworkResponse response) {
        return Callbacks.error(new ParseError(response));
    }

    @Override
    public void deliverResponse(T response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        super.deliverError(error);
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
    }

    /** The URL the request was made with. */
    public String getRequestPath() {
        return super.getUrl();
    }

    /** The method and URL of the request, for its log lines. */
    public String getDebugInfo() {
        return getMethod() + " " + getRequestPath();
    }

    /** The request's headers. */
    public Map<String, String> ilil() throws AuthFailureError {
        return super.getHeaders();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return ilil();
    }
}
