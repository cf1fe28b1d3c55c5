/*
 * Base for animated dialogs that apply the color_000000 resource to the navigation bar when their
 * window style is set up. Subclasses supply everything else.
 */
package unnamed

import android.content.Context
import android.view.Window

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.AnimationDialog2
import com.syvetor.drama.R

/**
 * Abstract, so only subclasses can be created.
 */
abstract class NavBarDialog : AnimationDialog2 {
    /**
     * Passes context and theme unchanged to AnimationDialog2.
     */
    constructor(
        context: Context,
        themeResId: Int
    ) : super(
        context,
        themeResId
    )

    // Paints the navigation bar black while the dialog is shown.
    override fun initWindowStyle() {
        // If the dialog has no window, no color is applied.
        window?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it.context, R.color.color_000000))
        }
    }
}
