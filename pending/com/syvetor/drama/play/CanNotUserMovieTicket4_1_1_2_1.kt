/*
 * Receives the result of an ad load, records a popup-show tracking event and opens the activity's
 * unlock dialog. With no ad data it shows the dialog at once with an empty balance. With ad data
 * it asks DataCenter to work out a rebate from the ad's ecpm. In that case the dialog is shown
 * only inside DataCenter's callback, with the returned string as its balance.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import unnamed.AdController
import unnamed.DecimalUtils
import unnamed.DramaItem
import unnamed.DramaEventTracker
import unnamed.StringDecoder

// Shows the unlock dialog, with the rebate balance when an ad was loaded.
 class CanNotUserMovieTicket4_1_1_2_1
 constructor(val activity: DramaPlayActivity, val unLockEpisode: DramaItem.Episode) : Function1<AdController?, Unit> {
  override fun invoke(adController: AdController?) {
    activity.hideLoading()
    // Either a null controller or missing adData takes the plain path, and no rebate is computed.
    if (adController == null || adController.adInfo.adData == null) {
      val sensorsItemFrom = DramaEventTracker.TrackData()
      val totalAddTicketTimes = DataCenter.getInstance().dramaIndexByCache?.userStatisticalData?.totalAddTicketTimes
      sensorsItemFrom.dramaItem = activity.dramaItem
      sensorsItemFrom.moduleName = activity.moduleName
      sensorsItemFrom.moduleOrder = activity.moduleOrder
      sensorsItemFrom.searchKeywords = activity.searchKeywords
      sensorsItemFrom.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
      sensorsItemFrom.popButton = ""
      sensorsItemFrom.popShown = false
      // Counts this showing after the user's past additions: 3 past additions give 4, and an
      // uncached value counts as 1, giving 2.
      sensorsItemFrom.popTimes = (totalAddTicketTimes ?: 1) + 1
      // Kept on the activity so that the close handler in CanNotUserMovieTicket3_1 can report it
      // later and then clear it.
      activity.lastUnlockDramaDialogShowTrack50Data = sensorsItemFrom
      DramaEventTracker.reportPopupShow(sensorsItemFrom)
      activity.unlockDramaDialog.setAddBalance("")
      // Form 2 is used when a ksDramaPlayFragment exists or the user is in the fallback group, and
      // form 1 otherwise.
      if (activity.ksDramaPlayFragment != null || UserGroupTestManager.instance.matchesFallbackGroup()) {
        activity.unlockDramaDialog.show(activity.dramaItem, this.unLockEpisode, 2)
      } else {
        activity.unlockDramaDialog.show(activity.dramaItem, this.unLockEpisode, 1)
      }
    } else {
      val ecpm = adController.adInfo.ecpm
      val dataCenter = DataCenter.getInstance()
      var ecpm1 = java.lang.Double.valueOf(ecpm)
      // An ecpm of 2500 becomes 2.5, which is passed on as the string "2.5".
      val divideDouble: Double = DecimalUtils.divideDouble(ecpm1, 1000.0)
      dataCenter.dealShowFanli(divideDouble.toString() + "") { s: String ->
        val sensorsItemFrom = DramaEventTracker.TrackData()
        val totalAddTicketTimes = DataCenter.getInstance().dramaIndexByCache?.userStatisticalData?.totalAddTicketTimes
        sensorsItemFrom.dramaItem = activity.dramaItem
        sensorsItemFrom.moduleName = activity.moduleName
        sensorsItemFrom.moduleOrder = activity.moduleOrder
        sensorsItemFrom.searchKeywords = activity.searchKeywords
        sensorsItemFrom.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        sensorsItemFrom.popButton = ecpm.toString() + ""
        sensorsItemFrom.popShown = true
        sensorsItemFrom.popTimes = (totalAddTicketTimes ?: 1) + 1
        activity.lastUnlockDramaDialogShowTrack50Data = sensorsItemFrom
        DramaEventTracker.reportPopupShow(sensorsItemFrom)
        activity.unlockDramaDialog.setAddBalance(s)
        if (activity.ksDramaPlayFragment != null || UserGroupTestManager.instance.matchesFallbackGroup()) {
          activity.unlockDramaDialog.show(activity.dramaItem, this.unLockEpisode, 2)
        } else {
          activity.unlockDramaDialog.show(activity.dramaItem, this.unLockEpisode, 1)
        }
      }
    }
  }
}
