/*
 * Handles the requestDramaDetail reply, sharing its list and done flag with ZpDramaListCallback so
 * the second reply to arrive runs the merge.
 */
package com.syvetor.drama.view

import kotlin.jvm.internal.Ref
import unnamed.DramaItem

class CsjDramaListCallback(
	private val csjDramaItemList: ArrayList<DramaItem>,
	private val csjDramaItemDone: Ref.BooleanRef,
	private val zpDramaItemDone: Ref.BooleanRef,
	private val view: NewUserTipView,
    private val sourceType: Int,
    private val zpDramaItemList: MutableList<DramaItem>
) : (List<DramaItem>) -> Unit {

	override fun invoke(csjDramaItemList: List<DramaItem>) {
		// Filled in place because the Zp callback holds this same list object.
		this.csjDramaItemList.clear()
		this.csjDramaItemList.addAll(csjDramaItemList)

		csjDramaItemDone.element = true
		RequestDataCallback.checkDone(
			csjDramaItemDone,
			zpDramaItemDone,
			view,
            sourceType,
			zpDramaItemList,
			this.csjDramaItemList
		)
	}
}
