/*
 * Returns ScreenUtils3's system dimension size for the given context.
 */
package unnamed;

import android.content.Context;

/**
 * 屏幕边缘（刘海/圆角）尺寸
 */
public class DimensionUtils {

    public static int getEdgeSize(Context context) {
        return ScreenUtils3.getSystemDimensionSize(context);
    }
}
