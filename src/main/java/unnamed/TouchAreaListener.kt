/*
 * Host-side callbacks: one takes the list of areas to update, the other one flag for back-press
 * handling.
 */
package unnamed

import com.syvetor.drama.web.DisableTouchAreaBean

/** 网页告诉宿主：哪些区域可点，返回键是否交给网页。 */
interface TouchAreaListener {
    fun updateTouchAreas(areas: List<DisableTouchAreaBean>)

    fun enableOnBackPressed(enabled: Boolean)
}
