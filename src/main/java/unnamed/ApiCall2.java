/*
 * Holds a Volley request. create, wrap and execute are identical: each only builds a new holder
 * around the request and sends nothing.
 */
package unnamed;

import com.android.volley.Request;

/** A request an API client has sent. */
public class ApiCall2 {
    private final Request<?> request;

    private ApiCall2(Request<?> request) {
        this.request = request;
    }

    public static ApiCall2 create(Request<?> request) {
        return new ApiCall2(request);
    }

    public static ApiCall2 wrap(Request<?> request) {
        return create(request);
    }

    public static ApiCall2 execute(Request<?> request) {
        return create(request);
    }
}
