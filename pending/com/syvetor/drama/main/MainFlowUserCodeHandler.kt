package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.util.UserUtil
import unnamed.InnerScreenAdTimeout
import unnamed.MainThreadPoster
import unnamed.NewUserRedPocketParams
import unnamed.StringDecoder

/**
 * 用户状态码处理：按状态码分发主流程的后续逻辑。
 */
class MainFlowUserCodeHandler(
    private val presenter: DramaMainPresenter,
    private val activity: Activity,
) : (Int) -> Unit {
    override fun invoke(userStatusCode: Int) {
        when {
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
                UserUtil.needShowNewUserRedPocket(MainFlowCase1002(presenter))
            }

            UserUtil.isUserCode1101(userStatusCode) ||
                UserUtil.isUserCode1102(userStatusCode) ||
                UserUtil.isUserCode1103(userStatusCode) ||
                UserUtil.isUserCode1106(userStatusCode) ||
                UserUtil.isUserCode1104(userStatusCode) -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(MainFlowOtherUserCode(userStatusCode, activity, presenter))
            }

            userStatusCode == 1001 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(MainFlowCase1001(presenter, activity))
            }

            userStatusCode == 1003 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(MainFlowCase1003(presenter))
            }

            userStatusCode == 1004 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket { isNewUser, _ ->
                    if (isNewUser) {
                        ComponentManager.getInstance().getNativeService().runTask {
                            presenter.view?.showNewUserRedPocketLoadingView2()
                            presenter.recordLoadStartTime(System.currentTimeMillis())
                            presenter.startLoadAndShowInnerScreenAd(
                                activity,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                onLoadFail = MainFlowCase1004Load(presenter),
                                onShowFail = MainFlowCase1004Fail(presenter)
                            )
                            // 计时结束后执行兜底回调。
                            presenter.startInnerScreenAdTimer(MainFlowCase1004Timeout(presenter))
                        }
                    }
                }
            }

            userStatusCode == 1005 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket { isNewUser, _ ->
                    if (isNewUser) {
                        ComponentManager.getInstance().getNativeService().runTask {
                            presenter.view?.showNewUserRedPocketLoadingView()
                            presenter.recordLoadStartTime(System.currentTimeMillis())
                            presenter.startLoadAndShowInnerScreenAd(
                                activity,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                onLoadFail = { isNewUser ->
                                    if (isNewUser) {
                                        presenter.view?.dismissNewUserRedPocketLoadingView()
                                        presenter.startNewUserRedPocketLoad(activity, NewUserRedPocketParams.current())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        ACompareLoadCenter.getInstance().getKey(
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                            activity
                                        )
                                        ACompareLoadCenter.getInstance().getKey(
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                            activity
                                        )
                                    } else {
                                        presenter.view?.dismissNewUserRedPocketLoadingView()
                                        presenter.view?.showNewUserRedPocketDialog(true)
                                        presenter.startNewUserRedPocketLoad(activity, NewUserRedPocketParams.current(), autoOpen = true)
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        ACompareLoadCenter.getInstance().getKey(
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                            activity
                                        )
                                        ACompareLoadCenter.getInstance().getKey(
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                            activity
                                        )
                                    }
                                },
                                onShowFail = {
                                    presenter.view?.showNewUserRedPocketDialog(true)
                                    MainThreadPoster.postDelayed({
                                        presenter.afterNewUserRedPocketDialogShown()
                                    }, 200)
                                }
                            )
                            // 计时结束后显示弹窗并开始加载。
                            presenter.startInnerScreenAdTimer {
                                InnerScreenAdTimeout.onTimeout()
                                presenter.view?.dismissNewUserRedPocketLoadingView()
                                presenter.view?.showNewUserRedPocketDialog(true)
                                presenter.startNewUserRedPocketLoad(activity, NewUserRedPocketParams.current(), autoOpen = true)
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                ACompareLoadCenter.getInstance().getKey(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    activity
                                )
                                ACompareLoadCenter.getInstance().getKey(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    activity
                                )
                            }
                        }
                    }
                }
            }

            else -> presenter.handleDefaultUserCode()
        }
    }
}
