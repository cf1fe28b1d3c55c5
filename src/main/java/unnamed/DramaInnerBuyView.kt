/*
 * All three are pushed by the presenter; the carousel list may hold null items and value may be
 * null.
 */
package unnamed

/** 内购页：presenter 把商品列表、走马灯剧集与支付结果交给它。 */
interface DramaInnerBuyView {
    fun goodsListCallback(goodsList: List<UserProfile.MemberInfo.MemberGoodsConfig>)

    fun carouselDramasCallback(dramaItemList: List<DramaItem?>, centerPosition: Int)

    fun orderWithCommodityCallback(success: Boolean, value: String?)
}
