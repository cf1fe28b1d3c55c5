/*
 * Offers one predicate over a fragment and its host activity, callable from Java as a static
 * method.
 */
package unnamed

import androidx.fragment.app.Fragment

/** 碎片是否已不可用（未添加、正在移除或宿主页面已结束）。 */
object FragmentAliveChecker {
    @JvmStatic
    fun check(fragment: Fragment): Boolean {
        val activity = fragment.activity
        // True, meaning unusable, as soon as any one condition holds; a null activity
        // short-circuits before isFinishing is read.
        return !fragment.isAdded || fragment.isRemoving || activity == null || activity.isFinishing
    }
}
