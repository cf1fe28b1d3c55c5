/*
 * Turns the connection type reported by NetworkUtils.getNetworkType into a label string. Each
 * listed enum constant has its own branch that builds its label with StringDecoder.decode from a
 * pair of byte arrays, runs the elapsed-time print check, and returns, so no branch falls through.
 * The Context argument is not read; the type comes from the utility's own lookup.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkTypeHelper {
    public static String getNetworkTypeName(Context context) {
        long startTime = System.currentTimeMillis();
        // Queried on every call, so the label reflects the connection at that moment; nothing is
        // cached between calls.
        NetworkUtils.NetworkType type = NetworkUtils.getNetworkType();

        // Switching on a null enum value throws NullPointerException before any branch runs.
        switch (type) {
            case NETWORK_ETHERNET: {
                // Each branch decodes its own arrays, so the returned label depends only on which
                // branch is taken.
                String result = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927745L) {
                    System.out.println(elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case NETWORK_WIFI: {
                String result = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927745L) {
                    System.out.println(elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case NETWORK_4G: {
                String result = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927745L) {
                    System.out.println(elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case NETWORK_3G: {
                String result = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927745L) {
                    System.out.println(elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case NETWORK_2G: {
                String result = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927745L) {
                    System.out.println(elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case NETWORK_UNKNOWN: {
                String result = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927745L) {
                    System.out.println(elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case NETWORK_NO: {
                String result = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927745L) {
                    System.out.println(elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            // Covers any NetworkType constant not named above, so the method returns a string for
            // every non-null type.
            default: {
                String result = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927745L) {
                    System.out.println(elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
    }
}
