package unnamed;

import com.android.volley.DefaultRetryPolicy;

/** Timeout, retry count and backoff of a request. */
public class ServerRetryPolicy extends DefaultRetryPolicy {
    public ServerRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
