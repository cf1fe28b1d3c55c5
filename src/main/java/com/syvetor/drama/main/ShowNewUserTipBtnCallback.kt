/*
 * Asks the main presenter to receive an award with true only when the code passes isUserCode1004;
 * any other code is ignored.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil

import unnamed.StringDecoder

internal class ShowNewUserTipBtnCallback(private val fragment: DramaMainFragment) : ((Int) -> Unit) {
    override fun invoke(code: Int) {
        if (UserUtil.isUserCode1004(code)) {
            // These decode results are discarded.
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            (fragment.presenter as DramaMainPresenter).receiveAward(true)
        }
    }
}
