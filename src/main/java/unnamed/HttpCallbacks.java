/*
 * Builds Callbacks results only through two factories, so each instance holds either a result with
 * its cache entry or an error.
 */
package unnamed;

import com.android.volley.Cache;
import com.android.volley.VolleyError;

/** {@link Callbacks} as the JSON requests of {@link BaseRequest} name them. */
public class HttpCallbacks<T> extends Callbacks<T> {
    /**
     * Private, so the two factories are the only way to build one.
     */
    private HttpCallbacks(T result, Cache.Entry cacheEntry, VolleyError error) {
        super(result, cacheEntry, error);
    }

    public static <T> HttpCallbacks<T> success(T result, Cache.Entry cacheEntry) {
        return new HttpCallbacks<>(result, cacheEntry, null);
    }

    public static <T> HttpCallbacks<T> error(VolleyError error) {
        return new HttpCallbacks<>(null, null, error);
    }
}
