/*
 * Holds the outcome of parsing a Volley response. The success and error factories build an
 * immutable instance, isSuccess tells the two apart by a null error, and toResponse converts it to
 * Volley's Response. The nested listeners adapt Volley's listener interfaces to onSuccess and
 * onError names.
 */
package unnamed;

import com.android.volley.Cache;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/** The parsed outcome of a request (a result with its cache entry, or an error) and the listeners that hear of it. */
public class Callbacks<T> {
    public interface SuccessListener<T> extends Response.Listener<T> {
        /**
         * The default onSuccess only forwards to Volley's onResponse, so implementers still supply
         * onResponse.
         */
        default void onSuccess(T response) {
            onResponse(response);
        }
    }

    public interface ErrorListener extends Response.ErrorListener {
        void onError(VolleyError error);

        @Override
        default void onErrorResponse(VolleyError error) {
            onError(error);
        }
    }

    public final T result;
    public final Cache.Entry cacheEntry;
    public final VolleyError error;

    protected Callbacks(T result, Cache.Entry cacheEntry, VolleyError error) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = error;
    }

    public static <T> Callbacks<T> success(T result, Cache.Entry cacheEntry) {
        return new Callbacks<>(result, cacheEntry, null);
    }

    /**
     * On error, both the result and the cache entry are null.
     */
    public static <T> Callbacks<T> error(VolleyError error) {
        return new Callbacks<>(null, null, error);
    }

    /**
     * Success depends only on error being null, so success(null, entry) still counts as success.
     */
    public boolean isSuccess() {
        return error == null;
    }

    public Response<T> toResponse() {
        // The explicit type argument keeps the error branch typed as Response<T>.
        return isSuccess() ? Response.success(result, cacheEntry) : Response.<T>error(error);
    }
}
