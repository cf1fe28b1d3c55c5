/*
 * Grid spacing per item. Each item's column is its position modulo spanCount. The left and right
 * offsets of each column add up to the same total, so every column gets the same width. Items in
 * the first row get no top offset.
 */
package com.syvetor.drama.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格列表的间距：列间 horizontalSpacing、行间 verticalSpacing，首列左侧留 startEdge、末列右侧留 endEdge。
 */
class GridSpaceItemDecoration(
    private val spanCount: Int,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    private val startEdge: Int,
    private val endEdge: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        val column = position % spanCount
        // 把首尾留白与列间距均摊到每列，使各列等宽
        val perItem = (startEdge + endEdge + horizontalSpacing * (spanCount - 1)) / spanCount
        // Example with 3 spans, both edges 10 and spacing 8: perItem is 12, and the columns get
        // left/right 10/2, 6/6 and 2/10. Each gap between columns is therefore 8. Integer division
        // truncates when the total does not divide evenly.
        outRect.left = startEdge + column * (horizontalSpacing - perItem)
        outRect.right = perItem - outRect.left
        // Only the first spanCount positions get a top offset of 0. Every later row is pushed down
        // by verticalSpacing.
        outRect.top = if (position < spanCount) 0 else verticalSpacing
    }
}
