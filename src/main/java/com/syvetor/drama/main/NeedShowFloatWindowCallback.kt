/*
 * Reports true only when the operate mode passes the mode-four or mode-five check of
 * OperateModeUtil.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.OperateModeUtil

/**
 * 运营模式回调：悬浮网页只在运营模式4、5下显示（它们的新手流程会打开悬浮网页）。
 */
class NeedShowFloatWindowCallback(private val function: (result: Boolean) -> Unit) : (Int) -> Unit {
    override fun invoke(mode: Int) {
        function(OperateModeUtil.getInstance().isModeFour(mode) || OperateModeUtil.getInstance().isModeFive(mode))
    }
}
