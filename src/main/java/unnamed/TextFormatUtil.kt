/*
 * Joins the amount and the unit with no space between them; a null TextView is skipped.
 */
package unnamed

import android.widget.TextView

/** 弹窗里的数额：数字与单位接在一起显示。 */
object TextFormatUtil {
    @JvmStatic
    fun setFormattedText(textView: TextView?, text: String, unit: String) {
        textView?.text = text + unit
    }
}
