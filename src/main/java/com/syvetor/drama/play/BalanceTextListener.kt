/*
 * When the animation ends, writes the sum of before and value, as formatted by DecimalUtils,
 * followed by the after text.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.TextView
import unnamed.DecimalUtils

/** 余额数字动画结束时写上最终值：原值加增量，再接单位。 */
class BalanceTextListener(
    private val before: String,
    private val value: String,
    private val textView: TextView?,
    private val after: String
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // A null text view skips the write.
        textView?.text = DecimalUtils.addAndFormat(before, value) + after
    }
}
