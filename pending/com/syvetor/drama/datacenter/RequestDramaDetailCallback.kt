package com.syvetor.drama.datacenter

import unnamed.DramaItem
import unnamed.ThreadUtils2

class RequestDramaDetailCallback(
    private val successCallback: (DramaItem?) -> Unit
) : (List<DramaItem>?) -> Unit {
    override fun invoke(modelList: List<DramaItem>?) {
        ThreadUtils2.runOnMainThread {
            if (modelList == null || modelList.isEmpty()) {
                successCallback.invoke(null)
            } else {
                successCallback.invoke(modelList[0])
            }
        }
    }
}
