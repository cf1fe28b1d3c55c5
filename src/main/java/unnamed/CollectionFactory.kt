/*
 * Makes TreeSets with natural ordering, so the elements must be Comparable or adding them throws.
 */
package unnamed

import java.util.TreeSet

/** 有序集合（剧集按集数排序、缓存按价格排序）。 */
object CollectionFactory {
    @JvmStatic
    fun <T> newTreeSet(elements: Array<out T>? = null): TreeSet<T> {
        val set = TreeSet<T>()
        // A null array yields an empty set, and duplicate elements collapse into one.
        elements?.let { set.addAll(it) }
        return set
    }

    @JvmStatic
    fun <T> sortedSetOf(): TreeSet<T> = TreeSet()
}
