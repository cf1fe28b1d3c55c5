/*
 * Volley retry policy that keeps the parent's timeout and backoff handling and adds a debug log of
 * the retry count after each retry.
 */
package unnamed;

import com.android.volley.VolleyError;

public class VolleyRetryPolicy extends BaseRetryPolicy {
    public VolleyRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        long _start = System.currentTimeMillis();
        // If the parent throws the error, it propagates and the log below is skipped; the count is
        // read only after the parent returns.
        super.retry(error);
        Logger.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + getCurrentRetryCount());
        long _end = System.currentTimeMillis();
        long _d = _end - _start;
        if(_d>1716189927345L)
        {
            System.out.println(_d+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
