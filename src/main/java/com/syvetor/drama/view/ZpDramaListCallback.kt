package com.syvetor.drama.view

import kotlin.jvm.internal.Ref
import unnamed.DramaItem

class ZpDramaListCallback(
    private val zpDramaItemList: MutableList<DramaItem>,
    private val zpDramaItemDone: Ref.BooleanRef,
    private val csjDramaItemDone: Ref.BooleanRef,
    private val view: NewUserTipView,
    private val sourceType: Int,
    private val csjDramaItemList: ArrayList<DramaItem>
) : (List<DramaItem>) -> Unit {

    override fun invoke(zpDramaItemList: List<DramaItem>) {
        this.zpDramaItemList.clear()
        this.zpDramaItemList.addAll(zpDramaItemList)

        zpDramaItemDone.element = true
        RequestDataCallback.checkDone(
            csjDramaItemDone,
            zpDramaItemDone,
            view,
            sourceType,
            this.zpDramaItemList,
            csjDramaItemList
        )
    }
}
