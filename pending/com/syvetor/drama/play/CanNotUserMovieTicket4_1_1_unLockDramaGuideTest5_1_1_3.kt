/*
 * Chooses between two unlock dialogs from the user's newUserRedPocketValue code once the fast ad
 * config arrives. The config check picks show2 or show, and it records that choice in the shared
 * checkWatchVideo ref, which the creator of this callback also holds. The mapping from group code
 * to dialog is the same in both branches.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserProfile

// Picks the unlock dialog by user group, in its watch-video form when that applies.
class CanNotUserMovieTicket4_1_1_unLockDramaGuideTest5_1_1_3
 constructor(val checkWatchVideo: Ref.BooleanRef, val activity: DramaPlayActivity, val unLockEpisode: DramaItem.Episode) : Function1<UserProfile.FastAdConfig?, Unit> {
  override fun invoke(i: UserProfile.FastAdConfig?) {
    val newUserRedPocketValue = DataCenter.getInstance().newUserRedPocketValue
    // The config, which may be null, goes unchanged to the companion check.
    if (CanNotUserMovieTicket4_1_1.Companion.checkWatchVideo(i)) {
      StringDecoder.decode(byteArrayOf(), byteArrayOf())
      StringDecoder.decode(byteArrayOf(), byteArrayOf())
      // Set before any dialog opens, so code that reads the ref sees the value that matches the
      // dialog shown.
      this.checkWatchVideo.element = true
      // Excluded, 12, 1104 and 2001 codes get unlockDramaDialog3, while 1102 and every other code
      // get unlockDramaDialog2. Code 1102 is tested after the excluded and 12 checks, so those win
      // if more than one matches.
      if (UserUtil.isUserCodeExcluded(newUserRedPocketValue) || UserUtil.isUserCode12(newUserRedPocketValue)) {
        this.activity.unlockDramaDialog3.show2(this.activity.dramaItem, this.unLockEpisode)
      } else if (UserUtil.isUserCode1102(newUserRedPocketValue)) {
        this.activity.unlockDramaDialog2.show2(this.activity.dramaItem, this.unLockEpisode)
      } else if (UserUtil.isUserCode1104(newUserRedPocketValue)) {
        this.activity.unlockDramaDialog3.show2(this.activity.dramaItem, this.unLockEpisode)
      } else if (UserUtil.isUserCode2001(newUserRedPocketValue)) {
        this.activity.unlockDramaDialog3.show2(this.activity.dramaItem, this.unLockEpisode)
      } else {
        this.activity.unlockDramaDialog2.show2(this.activity.dramaItem, this.unLockEpisode)
      }
    } else {
      this.checkWatchVideo.element = false
      if (UserUtil.isUserCodeExcluded(newUserRedPocketValue) || UserUtil.isUserCode12(newUserRedPocketValue)) {
        this.activity.unlockDramaDialog3.show(this.activity.dramaItem, this.unLockEpisode)
      } else if (UserUtil.isUserCode1102(newUserRedPocketValue)) {
        this.activity.unlockDramaDialog2.show(this.activity.dramaItem, this.unLockEpisode)
      } else if (UserUtil.isUserCode1104(newUserRedPocketValue)) {
        this.activity.unlockDramaDialog3.show(this.activity.dramaItem, this.unLockEpisode)
      } else if (UserUtil.isUserCode2001(newUserRedPocketValue)) {
        this.activity.unlockDramaDialog3.show(this.activity.dramaItem, this.unLockEpisode)
      } else {
        this.activity.unlockDramaDialog2.show(this.activity.dramaItem, this.unLockEpisode)
      }
    }
  }
}
