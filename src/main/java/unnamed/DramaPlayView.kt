/*
 * Besides receiving results, the view must build and return the DramaDetailListener for a given,
 * non-null item.
 */
package unnamed

/** 内容 SDK 短剧播放页：接收短剧详情、SDK 建好的详情页，并给详情页提供回调。 */
interface DramaPlayView {
    fun closeOnClick()

    fun requestDramaDetailResult(dramaItem: DramaItem?)

    fun requestDramaDetailResultDpWidget(gzDPWidget: DramaDetailResult)

    fun requestDramaDetailOnIGZDPDramaListener(item: DramaItem): DramaDetailListener
}
