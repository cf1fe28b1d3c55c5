/*
 * A base RecyclerView holder that reports a module show once per bind, and only when its item view
 * is fully on screen. onBind stores the item and re-arms a one-shot flag. onBind, onResume and
 * onScrollStop all call trackModuleShow, which defers the check with post so it runs after layout.
 * The visibility check is false unless the holder's recyclerView has been set and uses a
 * LinearLayoutManager.
 */
package com.syvetor.drama.base

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import unnamed.Il11II
import unnamed.i1i1l1iIli
import unnamed.llll1li

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var dramaItem: llll1li? = null
    var recyclerView: RecyclerView? = null
    var moduleName: String? = null
    var moduleOrder: Int = 0
    val TAG = Il11II.li1llI1ll(byteArrayOf(), byteArrayOf())

    /**
     * 是否需要上报数据，只上报一次
     */
    private var callOnBindTrackModuleShow = true


    /**
     * 检查当前view在列表中是否处于可见范围
     */
    fun checkViewInListVisible(): Boolean {
        // Without a list reference the item counts as not visible.
        var mRecyclerView = this.recyclerView ?: return false
        val layoutManager = mRecyclerView.layoutManager
        when (layoutManager) {
            is LinearLayoutManager -> {
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                val layoutPosition = this.layoutPosition
                val firstMessage = Il11II.li1llI1ll(byteArrayOf(), byteArrayOf()) + firstVisibleItemPosition
                val lastMessage = Il11II.li1llI1ll(byteArrayOf(), byteArrayOf()) + lastVisibleItemPosition
                val positionMessage = Il11II.li1llI1ll(byteArrayOf(), byteArrayOf()) + layoutPosition
                // -1 is RecyclerView's no-position value, so a holder without a layout position is
                // never reported.
                if (layoutPosition == -1) {
                    return false
                }

                // With first visible 3 and last visible 6, position 4 gives true and position 7
                // gives false.
                return if (lastVisibleItemPosition > layoutPosition) {
                    true
                } else if (layoutPosition in firstVisibleItemPosition..lastVisibleItemPosition) {
                    true
                } else {
                    false
                }
            }
        }

        return false
    }

    /**
     * 检查当前ItemView在所在页面中是否完整展示了
     */
    fun checkViewFullVisible(): Boolean {
        if (!checkViewInListVisible()) {
            return false
        }

        val rect = Rect()
        // The rect is filled in the view's own coordinates, and the call returns false when no
        // part of the view is on screen.
        val localVisibleRect = itemView.getLocalVisibleRect(rect)
        val visibleMessage = Il11II.li1llI1ll(byteArrayOf(), byteArrayOf()) + localVisibleRect
        if (localVisibleRect) {
            rect.height()
            val bottomMessage = Il11II.li1llI1ll(byteArrayOf(), byteArrayOf()) + rect.bottom
            val itemViewHeight = itemView.measuredHeight
            val heightMessage = Il11II.li1llI1ll(byteArrayOf(), byteArrayOf()) + itemViewHeight
            // Only the bottom edge is checked: a height of 300 with rect.bottom 300 counts as
            // full, while rect.bottom 200 means the lower part is clipped. A zero height, as
            // before measure, never counts.
            if (itemViewHeight > 0 && rect.bottom >= itemViewHeight) {
                Il11II.li1llI1ll(byteArrayOf(), byteArrayOf())
                return true
            }

        }

        Il11II.li1llI1ll(byteArrayOf(), byteArrayOf())
        return false
    }

    open fun onBind(dramaItem: llll1li, position: Int) {
        this.dramaItem = dramaItem
        // Re-arms reporting so that a recycled holder reports again for its new item.
        callOnBindTrackModuleShow = true
        trackModuleShow()
    }

    open fun onResume() {
        trackModuleShow()
    }

    fun onScrollStop() {
        trackModuleShow()
    }

    fun trackModuleShow() {
        itemView.post {
            if (callOnBindTrackModuleShow && dramaItem != null && checkViewFullVisible()) {
                if (checkViewFullVisible()) {
                    i1i1l1iIli.illIIl(dramaItem, moduleName, moduleOrder)
                }
                // The flag is cleared only after a report. If the view is not fully visible, the
                // flag stays set and a later resume or scroll stop tries again.
                callOnBindTrackModuleShow = false
            }
        }
    }
}
