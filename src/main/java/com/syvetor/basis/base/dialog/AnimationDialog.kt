/*
 * onCreate inflates the subclass layout, applies the window style and then calls init, and each
 * onStart replays the in animation. dismiss plays the out animation first and closes through
 * callDismiss when it ends. While that runs, the dismissing flag blocks repeated dismiss calls.
 */
package com.syvetor.basis.base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import com.syvetor.basis.R

/**
 * 带进出场动画的弹窗：子类给出布局并在 init() 里初始化界面。
 */
abstract class AnimationDialog @JvmOverloads constructor(
    context: Context,
    themeResId: Int = R.style.basis_animation_dialog
) : Dialog(context, themeResId) {

    private var contentView: View? = null
    /**
     * True only while an out animation is running; callDismiss and onStart both reset it.
     */
    private var dismissing = false

    abstract fun getLayoutResource(): Int

    abstract fun init()

    open fun getInAnimation(): AnimationSet? = null

    open fun getOutAnimation(): AnimationSet? = null

    open fun initWindowStyle() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with a null parent, so the root view's own layout params are not applied.
        val view = layoutInflater.inflate(getLayoutResource(), null)
        contentView = view
        setContentView(view)
        initWindowStyle()
        init()
    }

    override fun onStart() {
        super.onStart()
        dismissing = false
        getInAnimation()?.let { contentView?.startAnimation(it) }
    }

    override fun dismiss() {
        if (dismissing) {
            return
        }
        val out = getOutAnimation()
        val view = contentView
        // With no out animation, no view or a dialog that is not showing, it closes at once.
        if (out == null || view == null || !isShowing) {
            callDismiss()
            return
        }
        dismissing = true
        out.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Posted so that super.dismiss runs after the animation callback returns rather
                // than inside it.
                view.post { callDismiss() }
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        view.startAnimation(out)
    }

    // 不播放退场动画直接关闭
    fun dismissNoAnimation() {
        callDismiss()
    }

    /**
     * Subclasses that override this must call super, or the dialog never closes.
     */
    open fun callDismiss() {
        dismissing = false
        super.dismiss()
    }
}
