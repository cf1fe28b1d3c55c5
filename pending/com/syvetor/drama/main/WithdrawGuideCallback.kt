package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.StatusTextProvider
import unnamed.StringDecoder
import unnamed.TwoArgCallback

class WithdrawGuideCallback(private val withdrawGuideTest: Int,
                            private val activity: Activity,
                            private val presenter: DramaMainPresenter
                            ): TwoArgCallback<Boolean, Int, Unit> {
    override fun invoke(param1: Boolean, param2: Int) {
        if (!param1) return

        if (UserUtil.isUserCode1106(withdrawGuideTest)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val url =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + StatusTextProvider.getHintText()
            CPOnSPage.open(activity, StatusTextProvider.getHintText())
            UserUtil.checkIsNewUser(MainFlowActivityCallback(activity))
        } else {
            presenter.loadMainFlow()
        }

    }
}
