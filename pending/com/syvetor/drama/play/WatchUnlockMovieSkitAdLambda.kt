/*
 * Chooses how adController shows an unlock ad for a given ad position id. Ids 5 and 4 first read
 * the group id from DataCenter's newUserRedPocketValue and branch on it; every other id goes
 * straight to showWithTip. The activity passed on is null when the presenter has no host.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AdController
import unnamed.StringDecoder

internal class WatchUnlockMovieSkitAdLambda(
    private val adController: AdController,
    private val presenter: DramaPlayPresenter,
) : (Int) -> Unit {
    override fun invoke(unlockMovieSkitAdPosResId: Int) {
        // The ad position id picks the branch. For example, 5 uses the UserUtil code check, 4 uses
        // presenter.isVipGroup, and an id such as 3 falls to else.
        when (unlockMovieSkitAdPosResId) {
            5 -> {
                val groupId = DataCenter.getInstance().newUserRedPocketValue
                // Groups accepted by isUserCode2001 get showWithTip; all other groups get
                // showTipWithDialog instead.
                if (UserUtil.isUserCode2001(groupId)) {
                    adController.showWithTip(
                        presenter.host?.activity,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                } else {
                    adController.showTipWithDialog(
                        presenter.host?.activity,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
            }
            4 -> {
                val groupId = DataCenter.getInstance().newUserRedPocketValue
                // A group accepted by isVipGroup calls showWithTip and then returns, so the
                // showWithTip call below runs only for groups it rejects.
                if (presenter.isVipGroup(groupId)) {
                    adController.showWithTip(
                        presenter.host?.activity,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    return
                }
                adController.showWithTip(
                    presenter.host?.activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
            else -> adController.showWithTip(
                presenter.host?.activity,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }
}
