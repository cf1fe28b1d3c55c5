/*
 * Callback that takes a group id and starts CPOnSPage from the held activity with the VIP label
 * text, but only when presenter.isVipGroup accepts the id, so the check belongs to the presenter
 * rather than UserUtil.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.StatusTextProvider
import unnamed.StringDecoder

internal class PreloadUnLockShowKpaLambda1(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity,
) : (Int) -> Unit {
    override fun invoke(groupId: Int) {
        if (presenter.isVipGroup(groupId)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val rewardConfig = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                StatusTextProvider.getVipLabel()
            CPOnSPage.start(
                activity,
                StatusTextProvider.getVipLabel()
            )
        }
    }
}
