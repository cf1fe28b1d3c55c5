/*
 * Turns a version number into a flag: true when the version is above zero. A null function ignores
 * the result.
 */
package com.syvetor.drama.main

/**
 * 抽奖与分级提现版本回调：开启了该版本（版本号大于0）才显示新用户提示。
 */
class CheckNewUserTipCallback(private val function: ((result: Boolean) -> Unit)?) : (Int) -> Unit {
    override fun invoke(version: Int) {
        function?.invoke(version > 0)
    }
}
