/*
 * Handles the result of a new-user check: for a new user it waits for the next red-pocket info
 * from the main service, then fetches the default item list from DataCenter. It opens the player
 * on the first item and, 300 ms later, shows a toast that ends with that item's title.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import unnamed.DramaItem
import unnamed.ToastUtil2
import unnamed.StringDecoder
import unnamed.ThreadUtils2

class MainFlowActivityCallback(private val activity: Activity): ((Boolean) -> Unit) {
    override fun invoke(isNewUser: Boolean) {
        // Returning users get nothing, because the whole flow runs only when the check reports
        // true.
        if (!isNewUser) return

        ComponentManager.getInstance().iMainService.getNextRedPocketInfo() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DataCenter.getInstance().fetchItemsDefault { list: List<DramaItem> ->
                if (list.isEmpty()){
                    return@fetchItemsDefault
                }
                val item = list[0]
                DramaPlayActivity.openDramaPlay(item.dramaId, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1, "", activity)
                ThreadUtils2.postDelayed({
                    ToastUtil2.showToastWithDuration(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.title, true)
                }, 300)
            }
        }

    }
}
