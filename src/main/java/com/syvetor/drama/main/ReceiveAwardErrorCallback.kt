/*
 * Handles a failed award request by ignoring the error text and, unless quiet, telling the view
 * receiveAward(false, null).
 */
package com.syvetor.drama.main

import unnamed.StringDecoder

class ReceiveAwardErrorCallback(
    private val quiet: Boolean,
    private val presenter: DramaMainPresenter
) :
    (String) -> Unit {
    override fun invoke(error: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (!quiet) {
            presenter.view?.receiveAward(false, null)
        }
    }
}
