/*
 * Once the callback fires, builds a detail config from the presenter's listener and the bottom
 * margin. It then asks the drama service to load the detail, passing the result to
 * DramaDetailResultCallback.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.DramaDetailConfig
import unnamed.DramaItem

/** 解锁集数配置到达后，由内容 SDK 建短剧详情页，详情页回调交给播放页。 */
class UnlockEpisodeCallback(
    private val context: Context,
    private val dramaItem: DramaItem,
    private val presenter: CSJDramaPlayPresenter,
    private val bottomMargin: Int
) : (Int) -> Unit {
    override fun invoke(globalUnlockEpisode: Int) {
        // When the presenter has no listener or the item has no dpDrama, the call stops here and
        // nothing loads.
        val listener = presenter.listener ?: return
        val dpDrama = dramaItem.dpDrama ?: return
        val config = DramaDetailConfig()
        // The detail listener comes from the presenter's listener for this specific drama item.
        config.detailListener = listener.requestDramaDetailOnIGZDPDramaListener(dramaItem)
        config.bottomOffset = bottomMargin
        ComponentManager.getInstance().getDramaService()
            .loadDrawDetail(context, dpDrama, config, DramaDetailResultCallback(presenter))
    }
}
