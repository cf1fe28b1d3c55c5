/*
 * Wraps a fragment with mutable display fields and gives it value equality over those fields.
 */
package unnamed

import androidx.fragment.app.Fragment

class FragmentState constructor(var fragment: Fragment) {
    var isVisible: Boolean = false
    var title: String? = null
    var count: Int = 0
    var mode: Int = 0
    var index: Int = 0
    var size: Int = 0

    /**
     * The wrapped fragment is ignored, so states for different fragments with equal fields compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so a subclass instance never equals a FragmentState.
        if (other?.javaClass != FragmentState::class.java) return false
        val that = other as FragmentState
        if (this.isVisible != that.isVisible) return false
        if (this.title != that.title) return false
        if (this.count != that.count) return false
        if (this.mode != that.mode) return false
        if (this.index != that.index) return false
        return this.size == that.size
    }

    /**
     * A null title hashes as 0. All fields are var, so changing one while the object sits in a
     * hashed set strands it.
     */
    override fun hashCode(): Int {
        var result = isVisible.hashCode()
        result = 31 * result + (if (this.title != null) this.title.hashCode() else 0)
        result = 31 * result + this.count
        result = 31 * result + this.mode
        result = 31 * result + this.index
        result = 31 * result + this.size
        return result
    }
}
