package unnamed;


/** Timeout, retry count and backoff of a request. */
public class BaseRetryPolicy extends RetryPolicy {
    public BaseRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
