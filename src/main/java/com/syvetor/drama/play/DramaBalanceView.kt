/*
 * FrameLayout that forwards every BalanceCallback call to listener, which is chosen once the
 * operate mode is known. In mode 5 it adds a DramaBalanceView2 child and makes it the listener; in
 * other modes it hands itself and the context to WithdrawVersionCallback through DataCenter. While
 * attached, it listens on EventBus for BalanceRefreshEvent and refreshes the delegate.
 */
package com.syvetor.drama.play

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import kotlin.jvm.JvmOverloads
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BalanceCallback
import unnamed.BalanceRefreshEvent
import unnamed.MovieTicketBalanceBean
import unnamed.ShowDetail

class DramaBalanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), BalanceCallback {

    /**
     * Null until something assigns it; until then hide, setActive, refresh and updateBalance do
     * nothing, and onBackPressed returns false.
     */
    internal var listener: BalanceCallback? = null

    init {

        OperateModeUtil.getInstance().getOperateMode {
            if (it == 5) {
                val balanceView = DramaBalanceView2(context)
                listener = balanceView
                this@DramaBalanceView.addView(balanceView)
            } else {
                DataCenter.getInstance().isLotteryAndLevelWithdraw(
                    WithdrawVersionCallback(this@DramaBalanceView, context)
                )
            }
        }

    }

    override fun hide() {

        listener?.hide()

    }

    override fun setActive(active: Boolean) {

        listener?.setActive(active)

    }

    override fun show(mDecorLayout: ViewGroup?, anchorLocation: IntArray?, offsetLocation: IntArray?,isHomeTitle: ShowDetail) {
        // The view becomes visible even when no listener is set yet.
        visibility = VISIBLE
        listener?.show(mDecorLayout, anchorLocation, offsetLocation,isHomeTitle)

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with unregister in onDetachedFromWindow, so the bus does not keep the view after
        // it leaves the window.
        EventBus.getDefault().register(this)
    }

    override fun onBackPressed(): Boolean {

        return listener?.onBackPressed() ?: false

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    override fun refresh() {

        listener?.refresh()

    }

    override fun updateBalance(cl: ViewGroup?, sourceBound: IntArray?, targetBound: IntArray?, info: MovieTicketBalanceBean) {
        listener?.updateBalance(cl, sourceBound, targetBound, info)
    }

    /**
     * Delivered on the main thread, so the delegate's refresh can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(balanceRefreshEvent: BalanceRefreshEvent) {
        refresh()
    }

}
