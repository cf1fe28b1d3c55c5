/*
 * Loads drama items for the view's recommended list and reports them through onDataReady. For
 * source type 1 it starts two detail requests whose callbacks share both result lists and both
 * done flags. checkDone runs after each reply and, once both are done, rebuilds view.dataList in
 * view.dramaList order. Other source types convert view.dramaList directly.
 */
package com.syvetor.drama.view

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import kotlin.jvm.internal.Ref
import unnamed.DramaItem

class RequestDataCallback(
    private val recommendDramaConfigIds: List<String>,
    private val zpRecommendDramaConfigIds: List<String>,
	private val view: NewUserTipView
) : (Int) -> Unit {

	override fun invoke(sourceType: Int) {
		// Source type 1 needs two remote fetches, so the BooleanRef flags and lists are created
		// here and shared by both callbacks, letting each one see the other's progress.
		if (sourceType == 1) {
			val zpDramaItemList: MutableList<DramaItem> =
				ArrayList<DramaItem>()
			val zpDramaItemDone = Ref.BooleanRef()

            val csjDramaItemList = ArrayList<DramaItem>()
            val csjDramaItemDone = Ref.BooleanRef()

            DataCenter.getInstance()
                .requestDramaDetail(
                    recommendDramaConfigIds,
                    CsjDramaListCallback(
                        csjDramaItemList,
                        csjDramaItemDone,
                        zpDramaItemDone,
                        view,
                        sourceType,
                        zpDramaItemList
                    )
                )

            DataCenter.getInstance()
                .requestDramaDetailZP(
                    zpRecommendDramaConfigIds,
                    ZpDramaListCallback(
                        zpDramaItemList,
                        zpDramaItemDone,
                        csjDramaItemDone,
                        view,
                        sourceType,
                        csjDramaItemList
                    )
                )
		} else {
			val recommendDramaItemList = DramaUtil.toDramaItems(
                sourceType,
				view.dramaList
			)
			// An empty conversion leaves the previous dataList in place, but onDataReady is still
			// called.
			if (!recommendDramaItemList.isEmpty()) {
				view.dataList.clear()
				view.dataList.addAll(recommendDramaItemList)
			}
			view.onDataReady(sourceType, view.dramaList)
		}
	}

    companion object {
        /**
         * 检查是否都完成了，如果完成了，按照配置顺序重新组装数据，
         * 并刷新到界面
         */
        fun checkDone(
            csjDramaItemDone: Ref.BooleanRef,
            zpDrameItemDone: Ref.BooleanRef,
            view: NewUserTipView,
            sourceType: Int,
            zpDramaItemList: MutableList<DramaItem>,
            csjDramaItemList: ArrayList<DramaItem>
        ) {
            // Returns until both replies are in, so the first caller does nothing and the second
            // one does the merge.
            if (!csjDramaItemDone.element || !zpDrameItemDone.element) {
                return
            }
            view.dataList.clear()
            // 重新组装
            val itemMap: MutableMap<Int, DramaItem> = HashMap()
            var index = 0
            for (recommendDrama in view.dramaList) {
                val configId = recommendDrama.id
                if (DramaUtil.hasDramaPrefix(configId)) {
                    for (dramaItem in zpDramaItemList) {
                        if (dramaItem != null && dramaItem.dramaId == configId) {
                            itemMap[index] = dramaItem
                            // Removing the match means a config id listed twice takes the next
                            // item with that dramaId rather than the same item again; this mutates
                            // the lists shared with both callbacks.
                            zpDramaItemList.remove(dramaItem)
                            break
                        }
                    }
                } else {
                    for (dramaItem in csjDramaItemList) {
                        if (dramaItem != null && dramaItem.dramaId == configId) {
                            itemMap[index] = dramaItem
                            csjDramaItemList.remove(dramaItem)
                            break
                        }
                    }
                }
                index++
            }
            view.dataList.clear()
            // dataList gets one slot per dramaList entry so that positions line up, and an id with
            // no matching item stays null; for example, ids [P, B, C] with P prefixed and only P
            // and C found give [itemP, null, itemC].
            for (recommendDrama in view.dramaList) {
                view.dataList.add(null)
            }
            index = 0
            for (dramaItem in view.dataList) {
                view.dataList[index] = itemMap[index]
                index++
            }
            view.onDataReady(sourceType, view.dramaList)
        }
	}
}
