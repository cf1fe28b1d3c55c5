/*
 * Reports a module exposure event through DramaEventTracker once a bound list item is fully on
 * screen. onBind stores the item and arms a flag. onBind, onResume and onScrollStop each schedule
 * a check that reports and then disarms the flag, so each bind reports at most once. recyclerView
 * must hold a LinearLayoutManager; otherwise the list check always fails and nothing is reported.
 */
package com.syvetor.drama.base

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder

import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.StringDecoder

open class DramaBaseViewHolder(itemView: View) : BaseViewHolder(itemView) {

    val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private var callOnBindTrackModuleShow = true

    var moduleName: String? = null
    var moduleOrder: Int = 0

    var dramaItem: DramaItem? = null

    var recyclerView: RecyclerView? = null

    open fun onBind(dramaItem: DramaItem, position: Int) {
        this.dramaItem = dramaItem
        // Re-arms the report for the new item, so a recycled holder can report again after a
        // rebind.
        callOnBindTrackModuleShow = true
        trackModuleShow() //模块展示
    }

    open fun onResume() {
        trackModuleShow() //模块展示
    }

    fun checkViewFullVisible(): Boolean {
        //先检查是否在列表可见范围内
        if (!checkViewInListVisible()) return false
        //再检查自身完全展示的可见性
        val rect = Rect()
        val localVisibleRect = itemView!!.getLocalVisibleRect(rect)
        if (localVisibleRect) {
            val itemHeight = itemView!!.measuredHeight

            // Only the bottom edge is compared: with height 200, a visible bottom of 150 means the
            // lower part is clipped, so this returns false. An unmeasured zero height also returns
            // false.
            return if (itemHeight > 0) {
                (rect.bottom) >= itemHeight
            } else {
                false
            }
        }
        return false
    }

    fun checkViewInListVisible(): Boolean {
        val layoutManager = recyclerView?.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstPosition = layoutManager.findFirstVisibleItemPosition()
            val lastPosition = layoutManager.findLastVisibleItemPosition()

            val adapterPosition = layoutPosition

            // layoutPosition is -1 (RecyclerView.NO_POSITION) when the holder has no laid-out
            // position.
            if (adapterPosition == -1) return false
            if (lastPosition > adapterPosition) { //后面还有可见item，视为可见
                return true
            } else { //没有更多item
                // Example: with first 3 and last 7, position 7 passes here and position 8 falls
                // through to false.
                if (adapterPosition in firstPosition..lastPosition) { //该模块位置在有效可见位置内
                    return true
                }
            }
        }
        return false //其他情况都返回false
    }

    fun onScrollStop() {
        trackModuleShow() //模块展示
    }

    fun trackModuleShow() {
        // Deferred to the view's message queue, so the check runs after the current bind or scroll
        // work.
        itemView.post {
            if (callOnBindTrackModuleShow &&
                dramaItem != null &&
                checkViewFullVisible()
            ) {
                //调用上报
                if (checkViewFullVisible()) {
                    DramaEventTracker.reportDramaOpen(
                        dramaItem,
                        moduleName,
                        moduleOrder
                    )
                }
                // Cleared only after a passing check, so onResume and onScrollStop keep retrying
                // until the first report and then stay silent until the next onBind.
                callOnBindTrackModuleShow = false
            }
        }
    }


}
