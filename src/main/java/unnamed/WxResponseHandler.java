/*
 * Static entry point that takes a result listener and a WeChat Open SDK BaseResp. Its body only
 * measures its own elapsed time, so it neither reads the response nor notifies the listener.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class WxResponseHandler {

    public static void handleResponse(final ResultListener listener, final BaseResp baseResp) {
        long startMillis = System.currentTimeMillis();
        try {


        } finally {
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1716189928169L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    }
}
