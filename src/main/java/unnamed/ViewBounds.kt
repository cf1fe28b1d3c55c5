package unnamed

import android.view.View

object ViewBounds {

    // Returns [x, y, width, height] in window coordinates, or null while the view has no size yet.
    fun getWindowBounds(view: View): IntArray? {
        val location = IntArray(2)

        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)
            val x = location[0]
            val y = location[1]
            val w = view.width
            val h = view.height
            val arr = intArrayOf(x, y, w, h)
            return arr
        }
        return null
    }
}
