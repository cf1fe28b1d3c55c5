/*
 * Looks up the DebugManager for a context, calls clearModels on it, and returns whatever
 * clearModels returns, so every lookup made here clears first.
 */
package unnamed;

import android.content.Context;

public class AdSdkProvider {
    public static DebugManager getAdManager(Context context) {
        long t = System.currentTimeMillis();
        DebugManager result = DebugManager.getInstance(context).clearModels();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716189929212L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
