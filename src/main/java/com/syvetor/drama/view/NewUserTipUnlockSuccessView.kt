/*
 * A full-screen overlay that inflates a tip layout into itself, swallows taps on the tip body and
 * reports popup events. Attaching it to a window reports a show event. Tapping the close view
 * reports a button click, then calls notifyDismiss, which hands this view to dismissListener.
 * Construction also sets the hosting Activity's navigation bar color when an Activity can be
 * found.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import kotlin.jvm.JvmOverloads
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.StringDecoder

class NewUserTipUnlockSuccessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        @JvmField
        val DEFAULT_TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private lateinit var rootView: View
    /**
     * These lazy lookups read rootView, so first access must come after inflation in init.
     */
    private val tipRootCl by lazy {
        rootView.findViewById<ViewGroup>(R.id.tip_root_cl)
    }
    private val closeView by lazy {
        rootView.findViewById<View>(R.id.close_v)
    }
    private val animatorView: KSNewUserTipAnimatorView by lazy {
        rootView.findViewById<KSNewUserTipAnimatorView>(R.id.animator_view)
    }

    var dismissListener: DismissListener? = null

    init {
        // With attachToRoot true, inflate returns this FrameLayout, so rootView is the view
        // itself.
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.gz_drama_new_user_tip_kuaishou, this, true)

        // The empty listener consumes taps so they don't reach views underneath.
        tipRootCl?.setOnClickListener {
            // 拦截整体点击事件
        }

        closeView?.setOnClickListener {
            DramaEventTracker.reportPopupButtonClick(
                DramaItem().apply {
                    sourceType = 2
                },
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                0,
                "",
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // 关闭弹窗
            notifyDismiss()
        }

        // If no Activity can be resolved, the bar color is left unchanged.
        val activity = getActivity()
        if (activity != null) {
            BarUtils.setNavBarColor(
                activity,
                ContextCompat.getColor(context, R.color.color_000000)
            )
        }
    }

    /**
     * Returns null when the context wraps no Activity.
     */
    private fun getActivity(): Activity? {
        return if (context is Activity) {
            context as Activity
        } else {
            ActivityUtils.getActivityByContext(context)
        }
    }

    fun setAnimatorTopMargin(topMarginPx: Int) {
        // The cast requires the animator view to sit inside a ConstraintLayout.
        val layoutParams = animatorView.layoutParams as ConstraintLayout.LayoutParams
        // Shifts the view up by its stroke width, e.g. 100 with stroke 4 gives 96; toInt truncates
        // fractions.
        layoutParams.topMargin = (topMarginPx - animatorView.strokeWidth).toInt()
        animatorView.layoutParams = layoutParams
    }

    /**
     * Does not remove the view; the listener must do that, and nothing happens if it is null.
     */
    fun notifyDismiss() {
        dismissListener?.onDismiss(this)
    }

    /**
     * Runs on every attach, so re-adding the view reports another show.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        DramaEventTracker.reportPopupShowName(
            DramaItem().apply {
                sourceType = 2
            },
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            0,
            "",
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

    interface DismissListener {
        fun onDismiss(selfView: View)
    }
}
