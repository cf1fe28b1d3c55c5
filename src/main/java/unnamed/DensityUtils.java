/*
 * Converts between pixels and density-independent pixels using the system display density, read
 * once when the class loads and shared by both conversions.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DensityUtils {

    /**
     * Stays 1 when Resources.getSystem() returns null, so conversions then only round.
     */
    private static float density = 1;

    static {
        Resources resources = Resources.getSystem();
        if (null != resources) {
            DisplayMetrics dm = resources.getDisplayMetrics();
            density = dm.density;
        }
    }

    public static int px2dp(float pxValue) {
        long currentTimeMillis = System.currentTimeMillis();
        // Adding 0.5 before the int cast rounds positive results half up: 45px at density 2.0
        // gives 22.5+0.5, so 23.
        int dp = (int) (pxValue / density + 0.5f);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189928245L) {
            System.out.println(l
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return dp;
    }

    public static int dp2px(float dpValue) {
        long currentTimeMillis = System.currentTimeMillis();
        // For example, 10dp at density 2.75 gives 27.5+0.5, which the cast turns into 28px.
        int px = (int) (dpValue * density + 0.5f);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189928245L) {
            System.out.println(l
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return px;
    }
}
