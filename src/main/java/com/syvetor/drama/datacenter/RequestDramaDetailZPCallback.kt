/*
 * Adapts a list result to a single-item callback by passing on the first element, or null when the
 * list is empty.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem

/**
 * Description: 返回列表中的第一个Drama，列表为空时返回null
 */
class RequestDramaDetailZPCallback(private val successCallback: (DramaItem?) -> Unit) :
    (List<DramaItem>) -> Unit {

    override fun invoke(dramaList: List<DramaItem>) {
        if (dramaList.isEmpty()) {
            successCallback.invoke(null)
        } else {
            successCallback.invoke(dramaList[0])
        }
    }
}
