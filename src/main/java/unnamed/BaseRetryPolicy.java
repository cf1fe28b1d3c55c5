package unnamed;

import com.android.volley.DefaultRetryPolicy;

/** Timeout, retry count and backoff of a request. */
public class BaseRetryPolicy extends DefaultRetryPolicy {
    public BaseRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
