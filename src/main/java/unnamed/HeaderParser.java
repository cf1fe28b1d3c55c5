/*
 * Offers three static names for one operation: parse and parseHeaders both delegate to
 * parseCacheHeaders, which returns Volley's cache entry for the response.
 */
package unnamed;

import com.android.volley.Cache;
import com.android.volley.toolbox.HttpHeaderParser;

/** Builds the cache entry of a response from its headers. */
public class HeaderParser {
    public static Cache.Entry parseCacheHeaders(com.android.volley.NetworkResponse response) {
        // Volley returns null when the response headers forbid caching.
        return HttpHeaderParser.parseCacheHeaders(response);
    }

    public static Cache.Entry parse(com.android.volley.NetworkResponse response) {
        return parseCacheHeaders(response);
    }

    public static Cache.Entry parseHeaders(com.android.volley.NetworkResponse response) {
        return parseCacheHeaders(response);
    }
}
