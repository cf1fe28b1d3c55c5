/*
 * Reacts to an initialization result. On success it waits until the main service runs its ready
 * block, then fetches the default item list from DataCenter. It opens the play screen for the
 * first item and, 300 ms later, shows a toast made of a decoded prefix plus that item's title.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainService
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import unnamed.MainThreadPoster
import unnamed.ToastUtil2
import unnamed.StringFogDecoder

class PreLoadServiceCallback(private val activity: Activity) : (Boolean) -> Unit {

    override fun invoke(initSuccess: Boolean) {
        // A failed init returns at once, so neither the ready wait nor the fetch happens.
        if (!initSuccess) return
        val mainService: IMainService = ComponentManager.instance.mainService
        // The fetch starts only when the main service runs this block.
        mainService.runWhenReady {
            StringFogDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            StringFogDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            DataCenter.instance.fetchItemsDefault {
                val ds = it
                // An empty list opens nothing and shows no toast; with several items only index 0
                // is used, so three results open the first one's dramaId.
                if (ds.isNotEmpty()) {
                    val d = ds[0]
                    // Besides the first item's dramaId and the activity, this call passes a
                    // decoded string, the constant 1 and an empty string as given.
                    DramaPlayActivity.openDramaPlay(
                        d.dramaId,
                        StringFogDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ),
                        1,
                        "",
                        activity
                    )
                    // The toast runs 300 ms after openDramaPlay is called, and its text is the
                    // decoded prefix concatenated with d.title.
                    MainThreadPoster.runDelayed(
                        { ToastUtil2.showToastWithDuration(activity, StringFogDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )+d.title, true) }, 300
                    )
                }

            }
        }

    }
}
