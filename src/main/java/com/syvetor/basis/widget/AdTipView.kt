/*
 * A text view tied to one ad position. setTip stores the position and the text, and show adds the
 * view only when it is asked for that same position.
 */
package com.syvetor.basis.widget

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView

/**
 * 广告展示时盖在页面上的提示条：显示某个广告位的提示文字，点一下即关闭。
 */
class AdTipView(private val activity: Activity) : AppCompatTextView(activity) {

    private var positionId: String? = null

    fun setTip(positionId: String?, tip: String?, extra: String?) {
        this.positionId = positionId
        text = tip
    }

    /** 只展示为这个广告位设过的提示 */
    fun show(positionId: String?) {
        if (positionId != this.positionId) return
        // A view that is already attached is left alone, so repeated calls add it once. After a
        // click removes it, a later show can add it again.
        if (parent != null) return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.TOP or Gravity.CENTER_HORIZONTAL
        )
        setOnClickListener { (parent as? ViewGroup)?.removeView(this) }
        content.addView(this, params)
    }
}
