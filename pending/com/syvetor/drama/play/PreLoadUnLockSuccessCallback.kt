/*
 * Runs after an unlock preload reports its outcome, and only a true result does anything. It then
 * preloads the VIP-labelled page. For users whose red pocket value matches none of the listed user
 * codes, it also loads a page through ACompareLoadCenter.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.StatusTextProvider
import unnamed.StringDecoder

class PreLoadUnLockSuccessCallback(
    private val activity: Activity
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + StatusTextProvider.getVipLabel()
            // This preload runs for every successful unlock, before the user-code test below and
            // whatever its result.
            CPOnSPage.preloadPage(activity,
                StatusTextProvider.getVipLabel()
            )
            // The value is read once and tested against seven code checks; the second load runs
            // only when every check is false.
            val newUserRedPocketValue = DataCenter.getDataCenter().getNewUserRedPocketValue()
            if (!UserUtil.isUserCode9(newUserRedPocketValue) && !UserUtil.isUserCode13(
                    newUserRedPocketValue
                ) && !UserUtil.isUserCode11(newUserRedPocketValue) && !UserUtil.isUserCode12(
                    newUserRedPocketValue
                ) && !UserUtil.isUserCode10(newUserRedPocketValue)
                && !UserUtil.isUserCode14(newUserRedPocketValue) && !UserUtil.isUserCode15(
                    newUserRedPocketValue
                )
            ) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ACompareLoadCenter.getInstanceHolder()
                    .loadPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            }
        }
    }

}
