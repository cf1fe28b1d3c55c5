/*
 * Static helpers that take an Android Context. init does no work beyond timing itself, and getInfo
 * returns an empty string whatever context it receives.
 */
package unnamed;

import android.content.Context;

public class AppHelper {

    public static void init(Context context, String secretkey) {
        long startMillis = System.currentTimeMillis();
        try {

            //noop
        } finally {
        // The finally block runs however the try exits, so the elapsed time is always measured,
        // and it is printed only above the threshold.
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1716189929217L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    }

    public static String getInfo(Context context) {
        long startMillis = System.currentTimeMillis();
        try {


        } finally {
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1716189929217L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

        return "";
    }

}
