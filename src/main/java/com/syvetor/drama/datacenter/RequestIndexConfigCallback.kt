/*
 * Handles a successful config response by deciding how to answer an index-drama request. If
 * DataCenter reports a recent sync for requestTime, the callback gets true at once. Otherwise the
 * first caller to set the loading flag starts loadIndexDramas, and any later caller either answers
 * or joins the wait. Waiting callers are added to DataCenter.pendingCallbacks, which is shared
 * state across all requests.
 */
package com.syvetor.drama.datacenter

import unnamed.ConfigCallback
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserInfo2

class RequestIndexConfigCallback constructor(private val requestTime: Long, private val dataCenter: DataCenter, private val callback: (Boolean) -> Unit) :
    ConfigCallback() {
    override fun onSuccess(info: UserInfo2?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()).plus(requestTime)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // When this check passes, no load is started and the callback is posted with true through
        // ThreadUtils2.
        if (dataCenter.isRecentlySynced(requestTime)) {
            ThreadUtils2.post(Runnable {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                callback.invoke(true)
            })
            return
        }
        // compareAndSet changes loading from false to true atomically, so only one concurrent
        // caller reaches loadIndexDramas. Its callback is queued before the load starts.
        if (dataCenter.loading.compareAndSet(false, true)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            dataCenter.pendingCallbacks.add(callback)
            dataCenter.loadIndexDramas(true, RequestIndexNeedConfigCallback(dataCenter))
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // A request is already running: answer at once if it has finished, otherwise wait for it
            ThreadUtils2.runInBackground(Runnable {
                // The recheck runs in the background with Long.MAX_VALUE in place of requestTime.
                // The callback is answered directly only when loading is already false and that
                // sync check passes.
                if (!dataCenter.loading.get() && dataCenter.isRecentlySynced(Long.MAX_VALUE)) {
                    ThreadUtils2.post(Runnable {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        callback.invoke(true)
                    })
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    dataCenter.pendingCallbacks.add(callback)
                }
            }, true)
        }
    }

    /**
     * Errors are ignored, so on failure this class never invokes the callback.
     */
    override fun onError(s: String?) {}

}
