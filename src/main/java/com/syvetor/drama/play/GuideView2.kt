/*
 * A frame layout that, when startGuide runs, animates its translation over 500 ms so that it lands
 * on the holder's target view, offset by the holder's margins.
 */
package com.syvetor.drama.play

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import unnamed.FlyAnimHolder

/** 余额条上的提现引导：开始引导时从自身位置飞到所绑定的落点。 */
class GuideView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var holder: FlyAnimHolder? = null

    fun bindHolder(holder: FlyAnimHolder) {
        this.holder = holder
    }

    fun startGuide() {
        // Without a bound holder, startGuide does nothing.
        val holder = holder ?: return
        val from = IntArray(2)
        val to = IntArray(2)
        getLocationInWindow(from)
        holder.target.getLocationInWindow(to)
        // Any running translation is stopped first, so the new animation starts from the current
        // position.
        animate().cancel()
        // The offset is target plus margin minus own position. For example, own x 100, target x
        // 300 and margin 20 give translationX 220.
        animate()
            .translationX((to[0] + holder.margins[0] - from[0]).toFloat())
            .translationY((to[1] + holder.margins[1] - from[1]).toFloat())
            .setDuration(500)
            .start()
    }
}
