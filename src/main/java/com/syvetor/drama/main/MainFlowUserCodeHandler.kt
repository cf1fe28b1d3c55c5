/*
 * Routes a numeric user status code to one of several follow-up flows on the main screen. Each
 * branch calls UserUtil.needShowNewUserRedPocket with a callback, and that callback decides what
 * happens next. For most codes the callback is a prebuilt class. Codes 1004 and 1005 build theirs
 * inline: on a new user, a task run through the native service shows a loading view, stamps
 * presenter.startTime, requests an inner-screen ad with two callbacks, then starts a timer with
 * its own callback. The class implements (Int) -> Unit, so callers invoke it like a function, and
 * any unmatched code falls to presenter.showNewUserTip.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.util.UserUtil
import unnamed.MainThreadPoster
import unnamed.StatusTextProvider
import unnamed.StringDecoder

/**
 * 用户状态码处理：按状态码分发主流程的后续逻辑。
 */
class MainFlowUserCodeHandler(
    private val presenter: DramaMainPresenter,
    private val activity: Activity,
) : (Int) -> Unit {
    /**
     * The when checks its branches from top to bottom and the first true one wins. The grouped
     * UserUtil predicates are therefore tested before the literal 1001, 1003, 1004 and 1005
     * comparisons.
     */
    override fun invoke(userStatusCode: Int) {
        when {
            // The four predicates here share one outcome. The two inner if blocks only choose
            // which decode calls run before it.
            UserUtil.isUserCode1002(userStatusCode) ||
                UserUtil.isUserCode1107(userStatusCode) ||
                UserUtil.isUserCode1108(userStatusCode) ||
                UserUtil.isUserCode1105(userStatusCode) -> {
                if (UserUtil.isUserCode1002(userStatusCode) ||
                    UserUtil.isUserCode1108(userStatusCode) ||
                    UserUtil.isUserCode1107(userStatusCode)
                ) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                if (UserUtil.isUserCode1105(userStatusCode)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                // This runs once for every code that reaches this branch, whichever inner if
                // matched, and always with a RedPocketDialogCallback.
                UserUtil.needShowNewUserRedPocket(RedPocketDialogCallback(presenter))
            }

            // These five predicates share one branch. It is the only branch that passes
            // userStatusCode on to its callback, so WithdrawGuideCallback can tell the codes apart
            // itself.
            UserUtil.isUserCode1101(userStatusCode) ||
                UserUtil.isUserCode1102(userStatusCode) ||
                UserUtil.isUserCode1103(userStatusCode) ||
                UserUtil.isUserCode1106(userStatusCode) ||
                UserUtil.isUserCode1104(userStatusCode) -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(WithdrawGuideCallback(userStatusCode, activity, presenter))
            }

            // From here on, codes are matched by exact integer comparison rather than through
            // UserUtil predicates.
            userStatusCode == 1001 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(StartAdFlowCallback(presenter, activity))
            }

            userStatusCode == 1003 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(RedPocketDialogFallbackCallback(presenter))
            }

            userStatusCode == 1004 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Only the first callback argument is read. When it is false, the branch does
                // nothing further.
                UserUtil.needShowNewUserRedPocket { isNewUser, _ ->
                    if (isNewUser) {
                        // Inside the task, the order is: show the loading view, set startTime,
                        // request the ad, then start the timer. startTime therefore holds the
                        // moment just before the ad request is made.
                        ComponentManager.getInstance().getNativeService().runTask {
                            presenter.view?.showNewUserRedPocketLoadingView2()
                            presenter.startTime = System.currentTimeMillis()
                            presenter.loadAndShowNewUserInnerScreenAd(
                                activity,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                RedPocketResultCallback(presenter, activity),
                                RedPocketDelayedTriggerCallback(presenter)
                            )
                            // 计时结束后执行兜底回调。
                            presenter.startNewUserInnerScreenAdTimer(RedPocketFailureCallback(presenter, activity))
                        }
                    }
                }
            }

            userStatusCode == 1005 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // This branch follows the same outline as the 1004 branch. It uses
                // showNewUserRedPocketLoadingView instead of the 2 variant and builds all three
                // callbacks inline instead of as classes.
                UserUtil.needShowNewUserRedPocket { isNewUser, _ ->
                    if (isNewUser) {
                        ComponentManager.getInstance().getNativeService().runTask {
                            presenter.view?.showNewUserRedPocketLoadingView()
                            presenter.startTime = System.currentTimeMillis()
                            presenter.loadAndShowNewUserInnerScreenAd(
                                activity,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                { isNewUser ->
                                    if (isNewUser) {
                                        // The isNewUser checked here belongs to the ad result
                                        // callback and shadows the outer one. When it is true, the
                                        // loading view is dismissed and the red pocket loads
                                        // without the extra true argument. No dialog is shown
                                        // first.
                                        presenter.view?.dismissNewUserRedPocketLoadingView()
                                        presenter.loadNewUserRedPocket(activity, StatusTextProvider.getHintText())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        // The same two loadPage calls, in the same order, close
                                        // the true path, the false path and the timer callback.
                                        ACompareLoadCenter.getInstance().loadPage(
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                            activity
                                        )
                                        ACompareLoadCenter.getInstance().loadPage(
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                            activity
                                        )
                                    } else {
                                        // When the result is false, the code first dismisses the
                                        // loading view and shows the dialog with true. It then
                                        // loads the red pocket with the extra true argument before
                                        // the page loads.
                                        presenter.view?.dismissNewUserRedPocketLoadingView()
                                        presenter.view?.showNewUserRedPocketDialog(true)
                                        presenter.loadNewUserRedPocket(activity, StatusTextProvider.getHintText(), true)
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        ACompareLoadCenter.getInstance().loadPage(
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                            activity
                                        )
                                        ACompareLoadCenter.getInstance().loadPage(
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                            activity
                                        )
                                    }
                                },
                                {
                                    // The second ad callback shows the dialog right away but
                                    // defers the readiness check.
                                    presenter.view?.showNewUserRedPocketDialog(true)
                                    // showRedPocketIfReady is posted through MainThreadPoster, so
                                    // it runs no earlier than 200 ms after the dialog was
                                    // requested.
                                    MainThreadPoster.postDelayed({
                                        presenter.showRedPocketIfReady()
                                    }, 200)
                                }
                            )
                            // 计时结束后显示弹窗并开始加载。
                            presenter.startNewUserInnerScreenAdTimer {
                                // The timer callback repeats the false result path step for step:
                                // dismiss, show the dialog with true, load with true, then two
                                // page loads.
                                presenter.view?.dismissNewUserRedPocketLoadingView()
                                presenter.view?.showNewUserRedPocketDialog(true)
                                presenter.loadNewUserRedPocket(activity, StatusTextProvider.getHintText(), true)
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                ACompareLoadCenter.getInstance().loadPage(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    activity
                                )
                                ACompareLoadCenter.getInstance().loadPage(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    activity
                                )
                            }
                        }
                    }
                }
            }

            else -> presenter.showNewUserTip()
        }
    }
}
