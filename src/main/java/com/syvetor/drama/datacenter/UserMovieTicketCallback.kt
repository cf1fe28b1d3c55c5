/*
 * Ignores the boolean result and posts DataCenter's current index and page index to the callback.
 */
package com.syvetor.drama.datacenter

import unnamed.BooleanIntCallback
import unnamed.ThreadUtils2

class UserMovieTicketCallback constructor(private val callback: BooleanIntCallback<Int, Int, Unit>, private val dataCenter: DataCenter) :
    Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        ThreadUtils2.post{
            // Both values are read when the posted block runs, not when invoke is called.
            callback.invoke(dataCenter.currentIndex, dataCenter.pageIndex)
        }
    }
}
