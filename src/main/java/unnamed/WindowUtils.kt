/*
 * On API 28 and later, sets short-edges cutout mode so the content extends into the display
 * cutout; older versions are left unchanged.
 */
package unnamed

import android.app.Activity
import android.os.Build
import android.view.WindowManager

/** 全屏页面的窗口设置：内容铺到刘海区域。 */
object WindowUtils {
    @JvmStatic
    fun applyAllFixes(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Reassigning the attributes is what makes the window apply the changed params;
            // editing the returned object alone does not.
            activity.window.attributes = activity.window.attributes.apply {
                layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }
    }
}
