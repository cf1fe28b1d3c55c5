/*
 * Binds home detail items into DramaHolderDrama rows and, when pageItemViewHolder is set, keeps
 * that list in step with the holders currently bound.
 */
package com.syvetor.drama.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.syvetor.drama.R
import com.syvetor.drama.home.DramaHomeDetailFragment.DramaHolderDrama
import unnamed.DramaItem
import unnamed.StringDecoder

class DramaHomeDetailAdapter : BaseQuickAdapter<DramaItem, DramaHolderDrama>(R.layout.gz_drama_holder_home_detail) {

    var pageItemViewHolder : MutableList<DramaHolderDrama>? = null
    var typeName : String? = null

    override fun convert(holder: DramaHolderDrama, item: DramaItem?) {
        // Removing then adding keeps a holder listed once, moved to the end as the most recently
        // bound.
        pageItemViewHolder?.run {
            remove(holder)
            add(holder)
        }
        item?.let {
            holder.recyclerView = recyclerView
            // A null typeName becomes the text null through the string template.
            holder.moduleName = "$typeName"+ StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // One-based, so the holder at layout position 0 gets order 1.
            holder.moduleOrder = holder.layoutPosition + 1
            holder.dramaItem = it
            holder.onBind(item,typeName.orEmpty(), holder.layoutPosition)
        }
    }

    /**
     * Recycled holders leave the tracked list, so it holds only bound ones.
     */
    override fun onViewRecycled(holder: DramaHolderDrama) {
        super.onViewRecycled(holder)
        pageItemViewHolder?.run {
            remove(holder)
        }
    }
}
