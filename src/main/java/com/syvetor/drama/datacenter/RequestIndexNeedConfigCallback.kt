/*
 * Ends a home-configuration load. Only a successful load stamps the load time. On the main thread,
 * each waiting listener is posted the result, then the queue is emptied and the loading flag
 * cleared so a later request can start a new load.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock
import unnamed.StringDecoder
import unnamed.ThreadUtils2

/**
 * Description: 首页配置请求完成后，通知所有等待的监听并重置加载状态
 */
class RequestIndexNeedConfigCallback(private val dataCenter: DataCenter) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            // The elapsed-realtime clock keeps counting through sleep and is not moved by
            // wall-clock changes.
            dataCenter.lastLoadTime = SystemClock.elapsedRealtime()
        }
        ThreadUtils2.runOnMainThread({
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Null entries are skipped, and each listener is posted separately rather than called
            // inline.
            dataCenter.pendingCallbacks.forEach {
                it?.let {
                    ThreadUtils2.runOnMainThread {
                        it(success)
                    }
                }
            }
            dataCenter.pendingCallbacks.clear()
            // The flag is reset only after the queue is cleared.
            dataCenter.loading.set(false)
        }, true)
    }
}
