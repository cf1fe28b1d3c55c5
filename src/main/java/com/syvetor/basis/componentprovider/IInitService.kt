/*
 * Lets callers check whether the SDK has started and hand it work to run once it has.
 */
package com.syvetor.basis.componentprovider

import android.content.Context

/** SDK 是否已启动；启动后才做的事。 */
interface IInitService {
    fun isReady(): Boolean

    fun doWhenReady(context: Context, action: () -> Unit)
}
