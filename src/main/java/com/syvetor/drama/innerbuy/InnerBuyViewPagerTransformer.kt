/*
 * Scales ViewPager2 pages from full size at the center down to 0.7 one page away. Each side page
 * pivots on its inner edge, so it shrinks toward the current page.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class InnerBuyViewPagerTransformer : ViewPager2.PageTransformer {
    private val mMinScale = 0.7f
    private val mDefaultScale = 1.0f
    override fun transformPage(page: View, position: Float) {
        val width = page.width
        // The vertical pivot stays centered in every branch; only pivotX changes.
        page.pivotY = (page.height / 2).toFloat()
        page.pivotX = (width / 2).toFloat()
        if (position < -1) //[-Infinity,-1)
        {
            //这一页离左边超过了屏幕的宽度
            page.scaleX = mMinScale
            page.scaleY = mMinScale
            page.pivotX = width.toFloat()
        } else if (position <= 1) //[-1,1]
        {
            if (position < 0) {
                // At position -0.5 the scale is 0.5 * 0.3 + 0.7 = 0.85; at -1 it reaches the 0.7
                // floor used for pages farther out.
                val scaleFactor = (1 + position) * (1 - mMinScale) + mMinScale
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
                page.pivotX = width.toFloat()
            } else {
                val scaleFactor = (1 - position) * (1 - mMinScale) + mMinScale
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
                page.pivotX = 0f
            }
        } else //(1,+Infinity]
        {
            page.pivotX = 0f
            page.scaleX = mMinScale
            page.scaleY = mMinScale
        }
    }
}
