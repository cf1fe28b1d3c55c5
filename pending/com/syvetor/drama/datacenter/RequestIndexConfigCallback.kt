package com.syvetor.drama.datacenter

import unnamed.ConfigCallback
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserInfo2

class RequestIndexConfigCallback constructor(private val requestTime: Long, private val dataCenter: DataCenter, private val callback: (Boolean) -> Unit) :
    ConfigCallback {
    override fun onSuccess(info: UserInfo2?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()).plus(requestTime)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (DataCenter.isStale(dataCenter, requestTime)) {
            ThreadUtils2.post(Runnable {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                callback.invoke(true)
            })
            return
        }
        if (DataCenter.getLoading(dataCenter).compareAndSet(false, true)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DataCenter.getListeners(dataCenter).add(callback)
            DataCenter.requestRefresh(dataCenter, true, RequestIndexSuccessCallback(dataCenter))
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // A request is already running: answer at once if it has finished, otherwise wait for it
            ThreadUtils2.runInBackground(Runnable {
                if (!DataCenter.getLoading(dataCenter).get() && DataCenter.isStale(dataCenter, Long.MAX_VALUE)) {
                    ThreadUtils2.post(Runnable {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        callback.invoke(true)
                    })
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DataCenter.getListeners(dataCenter).add(callback)
                }
            }, true)
        }
    }

    override fun onError(s: String?) {}

}
