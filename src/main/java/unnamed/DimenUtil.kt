/*
 * Reads dimension resources through the global app from Utils, so Utils must be initialized first.
 * getDimension returns the exact float value, and every other function returns the rounded pixel
 * size.
 */
package unnamed

import androidx.annotation.DimenRes
import com.blankj.utilcode.util.Utils

/** 尺寸资源取值（像素）。 */
object DimenUtil {

    @JvmStatic
    fun getDimension(@DimenRes id: Int): Float = Utils.getApp().resources.getDimension(id)

    @JvmStatic
    fun getDimensionPixelSize(@DimenRes id: Int): Int = Utils.getApp().resources.getDimensionPixelSize(id)

    @JvmStatic
    fun getDimen(@DimenRes id: Int): Int = getDimensionPixelSize(id)

    @JvmStatic
    fun getDimenPx(@DimenRes id: Int): Int = getDimensionPixelSize(id)

    @JvmStatic
    fun getDimensionPixel(@DimenRes id: Int): Int = getDimensionPixelSize(id)

    @JvmStatic
    fun toPx(@DimenRes id: Int): Int = getDimensionPixelSize(id)

    @JvmStatic
    fun toPixels(@DimenRes id: Int): Int = getDimensionPixelSize(id)

    @JvmStatic
    fun dimenToPx(@DimenRes id: Int): Int = getDimensionPixelSize(id)

    @JvmStatic
    fun dpInt(@DimenRes id: Int): Int = getDimensionPixelSize(id)

    /**
     * Like the other functions, this takes a dimension resource id, not a dp number.
     */
    @JvmStatic
    fun dp2px(@DimenRes id: Int): Int = getDimensionPixelSize(id)
}
