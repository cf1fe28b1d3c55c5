/*
 * Chain handler whose accepts check returns false for every context and sender id, after timing an
 * empty span and printing only past a threshold.
 */
package unnamed;

import android.content.Context;

public class ContextCheck extends AbstractChainHandler {
    @Override
    public boolean accepts(Context context, String senderId) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927623L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
