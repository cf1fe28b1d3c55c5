/*
 * Holds thirteen mutable boolean flags, each false by default, and lets callers switch on a fixed
 * group of four at once.
 */
package unnamed

data class ToggleState(
    var active: Boolean = false,
    var enabled: Boolean = false,
    var locked: Boolean = false,
    var hidden: Boolean = false,
    var ready: Boolean = false,
    var dirty: Boolean = false,
    var pinned: Boolean = false,
    var visible: Boolean = false,
    var expanded: Boolean = false,
    var selected: Boolean = false,
    var checked: Boolean = false,
    var loaded: Boolean = false,
    var closed: Boolean = false,
) {
    /**
     * Only sets flags and never clears them, so repeated calls leave the state unchanged.
     */
    fun activate() {
        active = true
        ready = true
        dirty = true
        pinned = true
    }
}
