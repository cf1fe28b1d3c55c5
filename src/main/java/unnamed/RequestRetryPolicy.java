package unnamed;

/** Timeout, retry count and backoff of a request. */
public class RequestRetryPolicy extends RetryPolicy {
    public RequestRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
