/*
 * After BaseActivity has set the layout, onCreate paints the window background and the first
 * content child using the subclass's two color resources.
 */
package com.syvetor.basis.base.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat

/**
 * 透明页面：窗口背景与内容背景由子类给出颜色。
 */
abstract class BaseTransparentActivity : BaseActivity() {

    /** 内容区背景色（颜色资源）。 */
    abstract fun backgroundColor(): Int

    /** 窗口背景色（颜色资源）。 */
    abstract fun activityBackgroundColor(): Int

    /** 页面内容根视图（带 backgroundColor 的那一层）。 */
    val baseContentMain: View
        get() = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Takes a resource id directly, whereas the content color below is first resolved to an
        // ARGB int through ContextCompat.
        window.setBackgroundDrawableResource(activityBackgroundColor())
        // If no layout was set, there is no child and this step is skipped; baseContentMain reads
        // the same child.
        findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
            ?.setBackgroundColor(ContextCompat.getColor(this, backgroundColor()))
    }
}
