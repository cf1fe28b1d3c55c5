/*
 * Callback that starts CPOnSPage from the held activity with the VIP label. It does this only for
 * group ids that match one of several UserUtil code checks; any other id does nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.StatusTextProvider
import unnamed.StringDecoder

internal class PreloadUnLockShowKpaLambda3(
    private val activity: Activity,
) : (Int) -> Unit {
    override fun invoke(groupId: Int) {
        // Six checks are ORed together, so codes 1102 through 1106 and code 1108 each qualify.
        // Evaluation stops at the first check that matches.
        if (UserUtil.isUserCode1102(groupId) || UserUtil.isUserCode1103(groupId)
            || UserUtil.isUserCode1105(groupId)
            || UserUtil.isUserCode1106(groupId) || UserUtil.isUserCode1108(groupId)
            || UserUtil.isUserCode1104(groupId)
        ) {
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
