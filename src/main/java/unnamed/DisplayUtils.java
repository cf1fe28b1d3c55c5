/*
 * Bar and density helpers built on utilcode's BarUtils and ActivityUtils, plus DensityUtils and
 * ScreenUtils3.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;

/**
 * 屏幕栏高度、是否显示虚拟导航栏、dp 换算
 */
public class DisplayUtils {

    // 当前界面是否显示虚拟导航栏
    public static boolean includesBars(Activity activity) {
        return BarUtils.isNavBarVisible(activity);
    }

    public static boolean viewIncludesBars(View view) {
        // A view whose context does not lead to an Activity reports false instead of throwing.
        Activity activity = ActivityUtils.getActivityByContext(view.getContext());
        return activity != null && includesBars(activity);
    }

    // {状态栏高度, 导航栏高度}
    public static int[] getBarSizes(Context context) {
        // The status bar height comes from BarUtils without the context; only the navigation bar
        // height uses the context.
        return new int[]{BarUtils.getStatusBarHeight(), ScreenUtils3.getNavBarHeight(context)};
    }

    public static int dp2px(float dp) {
        return DensityUtils.dp2px(dp);
    }

    /**
     * Gives the same result as dp2px.
     */
    public static int dpToPx(float dp) {
        return DensityUtils.dp2px(dp);
    }
}
