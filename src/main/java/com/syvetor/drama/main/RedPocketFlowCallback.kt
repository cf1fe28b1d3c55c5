/*
 * Routes the new-user red pocket flow by componentResult and the withdrawGuideTest code, with
 * UserUtil checks tried in order. With a true result, isUserCode1 clears the shown flag and claims
 * the award, while isUserCode5, 6 or 8 starts the screen ad inside a main service task. That ad is
 * wired to RedPocketResultCallback and RedPocketDelayedTriggerCallback, with
 * RedPocketFailureCallback on a timer. isUserCode7 hands off to MainFlowActivityCallback, and
 * every other case goes to WithdrawGuideCallback and hides the new-user tip.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

/**
 * 新人红包流程回调类
 * 负责处理新用户判断后的红包触发和提现引导逻辑
 */
class RedPocketFlowCallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : (Boolean, Int) -> Unit {
    
    override fun invoke(componentResult: Boolean, withdrawGuideTest: Int) {
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + withdrawGuideTest

        // The return keeps this case out of every later branch.
        if (componentResult && UserUtil.isUserCode1(withdrawGuideTest)) {
            UserUtil.setRedPocketShown(false)
            // 参数取默认值
            presenter.receiveAward()
            return
        }

        // When componentResult is false, a code that passes isUserCode1 or isUserCode5/6/8 skips
        // those branches and is judged only by isUserCode7 and the final else.
        if (componentResult &&
            (UserUtil.isUserCode5(withdrawGuideTest) ||
                    UserUtil.isUserCode6(withdrawGuideTest) ||
                    UserUtil.isUserCode8(withdrawGuideTest))
        ) {
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )

            val appCommonService = ComponentManager.getInstance().getMainService()
            appCommonService.runTask {
                presenter.view?.showNewUserRedPocketLoadingView()
                // startTime records when the ad load begins; loading view, start time, ad load and
                // timer run in this order inside the same runTask block.
                presenter.startTime = System.currentTimeMillis()
                presenter.loadAndShowNewUserInnerScreenAd(
                    activity,
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    RedPocketResultCallback(presenter, activity),
                    RedPocketDelayedTriggerCallback(presenter)
                )
                presenter.startNewUserInnerScreenAdTimer(RedPocketFailureCallback(presenter, activity))
            }
        } else if (UserUtil.isUserCode7(withdrawGuideTest)) {
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            UserUtil.isNewUser(MainFlowActivityCallback(activity))
        } else {
            // showNewUserTip(false) runs right after isNewUser is called, and only in this branch.
            UserUtil.isNewUser(
                WithdrawGuideCallback(withdrawGuideTest, activity)
            )
            presenter.view?.showNewUserTip(false)
        }
    }
}
