/*
 * Runs the given function when the animator it listens to ends.
 */
package com.syvetor.drama.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * 底部标签遮罩显示动画结束后执行回调
 */
class ShowTabMaskListener(private val function: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        function()
    }
}
