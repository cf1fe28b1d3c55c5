/*
 * Takes the refilled drama list, pads it, finds the centre index and hands both to the presenter's
 * view, so it reports the same way as the direct path in CarouselDramasFetchCallback.
 */
package com.syvetor.drama.innerbuy

import unnamed.DramaItem
import unnamed.UserProfile

/**
 * 补全后的剧集列表回调，补位后交给界面展示
 */
internal class CarouselDramasPaddingCallback(val presenter: DramaInnerBuyPresenter, val recommendDramas: List<UserProfile.ConfigInfo.RecommendDrama>): (List<DramaItem?>) -> Unit {
    override fun invoke(result: List<DramaItem?>) {
        val carouselDramas = presenter.padCarouselList(result)
        val curIndex = presenter.findCurrentIndex(recommendDramas, carouselDramas)
        presenter.getView()?.carouselDramasCallback(carouselDramas, curIndex)
    }
}
