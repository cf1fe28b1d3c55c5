/*
 * Shows the presenter's float window unless isTouTiao is true and code is exactly 2; true with
 * code 1 still shows it, and a null view skips the call through the safe call.
 */
package com.syvetor.drama.main

import unnamed.BooleanIntCallback
import unnamed.StringDecoder

class CheckShowFloatWindow1_1(private val presenter: DramaMainPresenter) : BooleanIntCallback<Boolean, Int, Unit> {
    override fun invoke(isTouTiao: Boolean, code: Int) {
        if (isTouTiao && code == 2) {
            StringDecoder.joinText(byteArrayOf(), byteArrayOf())
            StringDecoder.joinText(byteArrayOf(), byteArrayOf())
        } else {
            presenter.view?.showFloatWindow()
            StringDecoder.joinText(byteArrayOf(), byteArrayOf())
            StringDecoder.joinText(byteArrayOf(), byteArrayOf())
        }
    }
}
