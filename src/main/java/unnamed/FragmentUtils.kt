/*
 * Reports a fragment unusable when it is null, has no activity, its activity is destroyed, or it
 * is detached or not added; the receiver itself is ignored.
 */
package unnamed

import androidx.fragment.app.Fragment

fun Fragment.isUnavailable(fragment: Fragment?):Boolean{
    return when (fragment) {
        null -> { true}
        else -> { val activity = fragment.activity ?: return true
             if(activity.isDestroyed) return true
             if(fragment.isDetached) return true
             return if(fragment.isAdded) false else true
        }
    }
}
