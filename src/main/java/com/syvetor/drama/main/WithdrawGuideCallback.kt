/*
 * Reacts to the withdraw-guide flow through two invoke overloads, both gated by codes checked
 * against withdrawGuideTest. The two-argument form either opens CPOnSPage and then runs the
 * new-user check, or asks the optional presenter for the new-user tip. The one-argument form runs
 * a main-service task that opens the player on the first default item and later shows a toast with
 * its title.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserUtil
import unnamed.ToastUtil2
import unnamed.StatusTextProvider
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.TwoArgCallback

/**
 * 提现引导回调类
 */
class WithdrawGuideCallback(private val withdrawGuideTest: Int,
                            private val activity: Activity,
                            private val presenter: DramaMainPresenter? = null
                            ): TwoArgCallback<Boolean, Int, Unit>, (Boolean) -> Unit {
    override fun invoke(param1: Boolean, param2: Int) {
        // A false first argument ends the call; the Int argument is not read.
        if (!param1) return

        // Only a withdrawGuideTest matching code 1106 takes the page-and-check path; every other
        // value goes to the presenter tip.
        if (UserUtil.isUserCode1106(withdrawGuideTest)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val url =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + StatusTextProvider.getHintText()
            CPOnSPage.start(activity, StatusTextProvider.getHintText(), null)
            // MainFlowActivityCallback acts only on a true new-user result, so returning users see
            // the page but the player is not opened.
            UserUtil.isNewUser(MainFlowActivityCallback(activity))
        } else {
            // With no presenter supplied, which is the default, this branch does nothing.
            presenter?.showNewUserTip()
        }

    }

    /**
     * Runs the same play-and-toast steps as MainFlowActivityCallback, but through runTask rather
     * than after the red-pocket info, and only for withdrawGuideTest code 15.
     */
    override fun invoke(isNewUser: Boolean) {
        if (isNewUser && UserUtil.isUserCode15(withdrawGuideTest)) {
            val microService = ComponentManager.getInstance().getMainService()
            microService.runTask {
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )

                // 第一个参数取默认值
                DataCenter.getInstance().fetchItemsDefault { list ->
                    if (list.isNotEmpty()) {
                        // Only the first item is used; an empty list opens nothing and shows no
                        // toast.
                        val firstItem = list[0]
                        DramaPlayActivity.openDramaPlay(
                            firstItem.dramaId,
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ),
                            1,
                            "",
                            activity
                        )
                        // The toast is posted 300 ms after the player is started, not shown at
                        // once.
                        ThreadUtils2.postDelayed({
                            ToastUtil2.showToastWithDuration(
                                activity,
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                ) + firstItem.title,
                                true
                            )
                        }, 300L)
                    }
                }
            }
        }
    }
}
