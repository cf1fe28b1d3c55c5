/*
 * Callback that starts CPOnSPage with the VIP label when UserUtil.isUserCode2001 accepts the group
 * id. Unlike the presenter-based check, this one passes a third, null argument to start.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.StatusTextProvider
import unnamed.StringDecoder

internal class PreloadUnLockShowKpaLambda2(
    private val activity: Activity,
) : (Int) -> Unit {
    override fun invoke(groupId: Int) {
        if (UserUtil.isUserCode2001(groupId)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val rewardConfig = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                StatusTextProvider.getVipLabel()
            // The third argument is passed explicitly as null.
            CPOnSPage.start(
                activity,
                StatusTextProvider.getVipLabel(),
                null
            )
        }
    }
}
