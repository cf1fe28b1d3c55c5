/*
 * Routes the withdraw-guide code from DataCenter to a follow-up check, either UserUtil.isNewUser
 * or needShowNewUserRedPocket. Each check gets a callback object that holds the activity and
 * decides what to preload once the answer arrives, so nothing here waits on a result.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

class CheckPreLoadDramaA1_1(private val activity: Activity) : (Int) -> Unit {
    override fun invoke(code: Int) {
        // The matched code itself is handed to PreLoadWithdrawGuideCallback, so that callback can
        // still tell these five cases apart.
        if (UserUtil.isUserCode1101(code) || UserUtil.isUserCode1102(code) || UserUtil.isUserCode1103(code) || UserUtil.isUserCode1106(code) || UserUtil.isUserCode1104(code)) {
            UserUtil.isNewUser(PreLoadWithdrawGuideCallback(activity, code))
        } else if (UserUtil.isUserCode1002(code) || UserUtil.isUserCode1108(code) || UserUtil.isUserCode1107(code)) {
            // A 1108 match starts a page load at once, before the new-user answer arrives, while
            // the 1002 and 1107 matches only wait for the red-pocket answer.
            if (UserUtil.isUserCode1108(code)) {
                StringDecoder.joinText(byteArrayOf(), byteArrayOf())
                StringDecoder.joinText(byteArrayOf(), byteArrayOf())
                ACompareLoadCenter.getInstance().loadPage(StringDecoder.joinText(byteArrayOf(), byteArrayOf()), activity)
                UserUtil.isNewUser(CheckPreLoadDramaA1_2_2(activity))
            } else {
                UserUtil.needShowNewUserRedPocket(PreLoadLoadCenterCallbackA(activity))
            }
        } else {
            // Codes that none of the checks above caught are compared as plain literals; 1001 and
            // 1004 share one callback, and any code not listed falls back to the new-user check.
            when (code) {
                1001, 1004 -> {
                    UserUtil.needShowNewUserRedPocket(PreLoadLoadCenterCallbackB(activity))
                }
                1003 -> {
                    UserUtil.needShowNewUserRedPocket(PreLoadLoadCenterCallbackC(activity))
                }
                1005 -> {
                    UserUtil.needShowNewUserRedPocket(CheckPreLoadDramaA1_1_6(activity))
                }
                else -> {
                    UserUtil.isNewUser(CheckPreLoadDramaA1_1_7(activity))
                }
            }
        }
    }
}
