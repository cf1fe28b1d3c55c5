/*
 * Builds the carousel drama list in the order of the recommend config. Entries without an id are
 * converted locally through DramaUtil.toDramaItem, and entries with an id take the first matching
 * non-null item from the fetched details. If fewer items were assembled than ids were requested,
 * DramaUtil.fetchUpDpDramaByIndex fills the gap and reports through CarouselDramasPaddingCallback;
 * otherwise this class pads the list and reports to the view itself.
 */
package com.syvetor.drama.innerbuy

import android.text.TextUtils
import com.syvetor.drama.util.DramaUtil
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserProfile

/**
 * 按推荐配置的顺序组装走马灯剧集
 */
internal class CarouselDramasFetchCallback(
    val recommendDramas: List<UserProfile.ConfigInfo.RecommendDrama>,
    val sourceType: Int,
    val ids: List<String>,
    val presenter: DramaInnerBuyPresenter
): (List<DramaItem?>?) -> Unit {
    override fun invoke(result: List<DramaItem?>?) {
        val dramaItems = mutableListOf<DramaItem>()
        recommendDramas.forEach { item ->
            if (TextUtils.isEmpty(item.id)) {
                dramaItems.add(dramaItems.size, DramaUtil.toDramaItem(sourceType, item))
            } else result?.takeIf { it.isNotEmpty() }?.let {
                for (drama in it) {
                    if (drama != null && drama.dramaId == item.id) {
                        dramaItems.add(dramaItems.size, drama)
                        break
                    }
                }
            }
        }
        // The count includes the id-less entries, so with 3 ids and 1 id-less entry, 2 matches
        // still reach 3 and skip the refill.
        if (ids.size > dramaItems.size) { // 配表的索引比实际的活动的数量多
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaUtil.fetchUpDpDramaByIndex(ids, dramaItems, CarouselDramasPaddingCallback(presenter, recommendDramas))
        } else {
            val carouselDramas = presenter.padCarouselList(dramaItems)
            val curIndex = presenter.findCurrentIndex(recommendDramas, carouselDramas)
            presenter.getView()?.carouselDramasCallback(carouselDramas, curIndex)
        }
    }
}
