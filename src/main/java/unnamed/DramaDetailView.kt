/*
 * Single callback that takes the drama item, which may be null.
 */
package unnamed

/** 短剧详情的接收方。 */
interface DramaDetailView {
    fun requestDramaDetailResult(dramaItem: DramaItem?)
}
