/*
 * Presenter that forwards drama requests to the shared DataCenter and hands results to its
 * DramaPlayView listener. requestDramaDetail passes the loaded detail straight on, and drops it
 * when no listener is set. createDramaDetail first asks for the lottery and withdraw version,
 * picks a bottom margin from it, then queries the unlock-episode config. That query gets an
 * UnlockEpisodeCallback holding the context, the item, this presenter and the margin. The
 * lifecycle overrides are empty.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import com.blankj.utilcode.util.SizeUtils
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import unnamed.BasePresenter
import unnamed.DimenUtil
import unnamed.DramaItem
import unnamed.DramaPlayView
import unnamed.LogWriter2
import unnamed.StringDecoder

class CSJDramaPlayPresenter(var listener: DramaPlayView?) : BasePresenter {

    /**
     * Dimension resources are read in pixels and converted to dp once, when the presenter is
     * built.
     */
    private val dp10 = SizeUtils.px2dp(DimenUtil.getDimension(R.dimen.gz_dp_10))
    private val dp20 = SizeUtils.px2dp(DimenUtil.getDimension(R.dimen.gz_dp_20))

    private val dp62 = SizeUtils.px2dp(DimenUtil.getDimension(R.dimen.gz_dp_62))

    fun requestDramaDetail(dramaId: String) {
        DataCenter.getDataCenter().requestDramaDetail(dramaId) { dramaDetail ->
            LogWriter2.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            LogWriter2.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (listener == null))
            listener?.requestDramaDetailResult(dramaDetail)
        }
    }

    fun createDramaDetail(context: Context, dramaItem: DramaItem) {
        DataCenter.getDataCenter().isLotteryAndLevelWithdrawVersion { withdraw, version ->
            var mBottomMargin = dp20
            // The margin rises from dp20 to dp62 only when withdraw is true and version is 2.
            if (withdraw && version == 2) {
                mBottomMargin = dp62
            }

            DataCenter.getDataCenter().queryUnlockEpisodeConfig(
                UnlockEpisodeCallback(
                    context, dramaItem, this, mBottomMargin
                )
            )
        }
    }

    override fun pause() {
    }

    override fun resume() {
    }

    override fun destroy() {
    }
}
