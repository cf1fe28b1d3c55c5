/*
 * The contract for the balance bar. Every member except onBackPressed and refresh has an empty
 * default body, so an implementation overrides only what it uses.
 */
package unnamed

import android.view.ViewGroup

/**
 * 播放页右上角的余额条：DramaBalanceView 按运营模式装入 DramaBalanceView1 或 DramaBalanceView2，
 * 并把这些调用转给它。
 */
interface BalanceCallback {
    fun hide() {}

    fun setActive(active: Boolean) {}

    fun show(mDecorLayout: ViewGroup?, anchorLocation: IntArray?, offsetLocation: IntArray?, isHomeTitle: ShowDetail) {}

    fun onBackPressed(): Boolean

    fun refresh()

    fun reset() {}

    fun onVisibilityChanged(visible: Boolean) {}

    fun showWithdrawHint() {}

    fun setWithdrawEnabled(enable: Boolean) {}

    /** 剧券/红包到账：从 sourceBound 飞到余额条并刷新数字。 */
    fun updateBalance(cl: ViewGroup?, sourceBound: IntArray?, targetBound: IntArray?, info: MovieTicketBalanceBean) {}
}

/**
 * Another name for the same interface; both names denote one type.
 */
typealias IBalanceView = BalanceCallback
