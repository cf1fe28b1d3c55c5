/*
 * Sets horizontal gaps for a RecyclerView's items. Every bound item gets a left offset: startSpace
 * for the first item and space for the rest. Only the last item gets a right offset, which is
 * endSpace.
 */
package com.syvetor.basis.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 横向列表的间距：首项前留 startSpace，相邻两项之间留 space，末项后留 endSpace。
 */
class SpaceItemDecoration(
    private val startSpace: Int,
    private val space: Int,
    private val endSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views that are being removed, or are not yet bound, report a negative position, so they
        // get no offset.
        if (position < 0) return
        val count = parent.adapter?.itemCount ?: 0
        outRect.left = if (position == 0) startSpace else space
        outRect.right = if (position == count - 1) endSpace else 0
    }
}
