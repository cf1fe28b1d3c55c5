/*
 * Sends the user to a routed page and reacts when the purchase there closes. run must come first:
 * it registers this object with the default EventBus and then navigates. The InnerBuyCloseEvent
 * handler dismisses the unlock dialog and hands off to a DataCenter request with a follow-up
 * callback.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.DramaItem
import unnamed.InnerBuyCloseEvent
import unnamed.StringDecoder

// Opens the purchase page and refreshes the drama once the inner purchase is done.
class CanNotUserMovieTicket2
 constructor(val activity: DramaPlayActivity, val unLockEpisode: DramaItem.Episode) : Runnable {
  @Subscribe
   fun eventInnerBuyDone(e: InnerBuyCloseEvent) {
    activity.unlockDramaDialog.dismissNoAnimation()
    // Unregistering after the first event means a later close event is ignored until run registers
    // again.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this)
    }
    DataCenter.getInstance().requestNoExpiry(CanNotUserMovieTicket2EventInnerBuyDone1(activity, unLockEpisode))
  }

   override fun run() {
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this)
    }
    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())).navigation(this.activity)
  }
}
