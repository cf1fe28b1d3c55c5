package com.syvetor.basis.base.dialog

import android.content.Context

/**
 * 带进出场动画的弹窗，窗口样式由子类在 initWindowStyle() 里设置。
 */
abstract class AnimationDialog2(context: Context, themeResId: Int) : AnimationDialog(context, themeResId)
