/*
 * Unit conversion is delegated to DensityUtils, and the screen height needs init to have stored
 * the app context first.
 */
package unnamed;

import android.content.Context;

/**
 * dp 与 px 换算、屏幕高度
 */
public class DensityUtil {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static int dpToPx(float dp) {
        return DensityUtils.dp2px(dp);
    }

    public static int pxToDp(float px) {
        return DensityUtils.px2dp(px);
    }

    public static int getScreenHeight() {
        // Before init runs, appContext is null and is passed on as null.
        return ScreenUtils2.getScreenHeight(appContext);
    }
}
