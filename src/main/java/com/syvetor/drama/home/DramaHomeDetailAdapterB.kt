/*
 * Binds home detail items into DramaHolderBDrama rows the same way as the default adapter, also
 * passing typeOrder to each holder; pageItemViewHolder, when set, tracks the holders currently
 * bound.
 */
package com.syvetor.drama.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.syvetor.drama.R
import com.syvetor.drama.home.DramaHomeDetailFragmentB.DramaHolderBDrama
import unnamed.DramaItem
import unnamed.StringDecoder

class DramaHomeDetailAdapterB : BaseQuickAdapter<DramaItem, DramaHolderBDrama>(R.layout.gz_drama_holder_home_detail_b) {

    var pageItemViewHolder : MutableList<DramaHolderBDrama>? = null
    var typeName : String? = null
    var typeOrder : Int? = null

    override fun convert(holder: DramaHolderBDrama, item: DramaItem?) {
        // Removing then adding keeps a holder listed once, moved to the end on every bind.
        pageItemViewHolder?.run {
            remove(holder)
            add(holder)
        }
        item?.let {
            holder.recyclerView = recyclerView
            // A null typeName becomes the text null through the string template.
            holder.moduleName = "$typeName"+ StringDecoder.decode(byteArrayOf(), byteArrayOf())
            holder.moduleOrder = holder.layoutPosition + 1
            holder.dramaItem = it
            // A missing typeOrder is passed as -1; moduleOrder is one-based, so layout position 2
            // gives 3.
            holder.onBind(item,typeName.orEmpty(),typeOrder ?: -1, holder.layoutPosition)
        }
    }

    /**
     * Holders leave the tracked list when recycled, so it holds only bound ones.
     */
    override fun onViewRecycled(holder: DramaHolderBDrama) {
        super.onViewRecycled(holder)
        pageItemViewHolder?.run {
            remove(holder)
        }
    }
}
