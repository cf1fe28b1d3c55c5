/*
 * Writes the result string into the award bean and passes that same bean to the optional success
 * callback on the main thread. A null callback does nothing.
 */
package com.syvetor.drama.datacenter

import unnamed.ReceiveAwardBean
import unnamed.ThreadUtils2

class ReceiveAward2SuccessCallback(
    private val receiveAwardBean: ReceiveAwardBean,
    private val successCallback: ((ReceiveAwardBean) -> Unit)?
) : (String) -> Unit {
    override fun invoke(result: String) {
        receiveAwardBean.result = result
        ThreadUtils2.runOnMainThread {
            successCallback?.invoke(receiveAwardBean)
        }
    }
}
