/*
 * Shared list and grid setup for home detail pages that can end with a case-number row. When the
 * config provider reports that row as visible, checkCaseNumberItemAdd appends a placeholder
 * DramaItem, and both getRecyclerViewItemViewType and the grid's span lookup treat the last list
 * position as that row, giving it its own view type and the full grid width. The row's holder
 * fills its text only once ReferrerManager is ready.
 */
package com.syvetor.drama.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.DramaBaseViewHolder
import unnamed.DramaHomeDetailView
import unnamed.DramaItem
import unnamed.ReferrerManager
import unnamed.StringDecoder

abstract class BaseDramaHomeDetailFragment : BasePresenterFragment<DramaHomeDetailPresenter>(), DramaHomeDetailView {

    val mDramaList: MutableList<DramaItem> = mutableListOf()
    val holderTypeDefault = 1
    val holderTypeCaseNumber = 2


    /**
     * Must run after the real items are added, since the other methods take the last position as
     * the case-number row; calling it twice adds a second placeholder.
     */
    fun checkCaseNumberItemAdd() {
        if (ComponentManager.instance.getConfigProvider().isCaseNumberVisible()) {
            mDramaList.add(DramaItem())
        }
    }

    fun isHolderTypeCaseNumber(viewType: Int): Boolean {
        return viewType == holderTypeCaseNumber
    }

    /**
     * With the row visible and five entries, position 4 gets holderTypeCaseNumber and positions 0
     * to 3 get holderTypeDefault; an empty list always yields holderTypeDefault.
     */
    fun getRecyclerViewItemViewType(position: Int): Int {
        return if (ComponentManager.instance.getConfigProvider().isCaseNumberVisible()) {
            if (mDramaList.size > 0 && mDramaList.size -1 == position) {
                holderTypeCaseNumber
            } else {
                holderTypeDefault
            }
        } else {
            holderTypeDefault
        }
    }

    fun getDramaCaseNumberHolder(parent: ViewGroup): DramaBaseViewHolder {
        return DramaCaseNumberHolderDrama(LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_holder_home_detail_case_number, parent, false))
    }

    inner class DramaCaseNumberHolderDrama(itemView: View): DramaBaseViewHolder(itemView) {

        /**
         * Null if the inflated layout has no number_tv, and then binding changes nothing on
         * screen.
         */
        val caseNumberTv: TextView? by lazy { itemView.findViewById(R.id.number_tv) }
        
        override fun onBind(dramaItem: DramaItem, position: Int) {
            super.onBind(dramaItem, position)
            // The text and click handler are set once ReferrerManager's value is ready, with that
            // value framed by two decoded strings; a click hands navigation to ReferrerManager.
            ReferrerManager.instance.whenReady {
                caseNumberTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                caseNumberTv?.setOnClickListener {
                    ReferrerManager.instance.navigate()
                }
            }
        }
    }

    /**
     * The config is read once when the manager is built; with spanCount 3 and four entries,
     * positions 0 to 2 take one span each and position 3 takes all three.
     */
    fun getGridLayoutManager(spanCount: Int): GridLayoutManager {
        return GridLayoutManager(context, spanCount).apply {
            if (ComponentManager.instance.getConfigProvider().isCaseNumberVisible()) {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (mDramaList.size > 0 && mDramaList.size -1 == position) {
                            this@apply.spanCount
                        } else {
                            1
                        }
                    }
                }
            }
        }
    }

}
