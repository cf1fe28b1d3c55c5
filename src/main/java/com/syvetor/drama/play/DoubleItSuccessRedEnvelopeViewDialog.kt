/*
 * Modal dialog that shows a progress red packet's amount, the user's total balance and how much is
 * still needed to reach the withdrawal minimum. When closed or when the go button is pressed, it
 * passes the red-pocket image's window bounds to a callback the caller supplied. Set the bean,
 * callbacks and optional button text before the dialog starts, because onStart reads them. init
 * wires the buttons and fixed labels once, and onStart fills the amounts each time the dialog
 * starts.
 */
package com.syvetor.drama.play

import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.DecimalUtils
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder
import unnamed.ViewBounds

class DoubleItSuccessRedEnvelopeViewDialog(context: Context) :
    NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    /**
     * Views are looked up lazily, so first access must come after the layout from
     * getLayoutResource is inflated; each may be null if the layout lacks the id.
     */
    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvTotalBalanceNum by lazy { findViewById<TextView>(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc by lazy { findViewById<TextView>(R.id.tv_total_balance_desc) }
    private val tvBalanceNumUnitLeft by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_left) }
    private val tvBalanceNumUnitRight by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumDesc by lazy { findViewById<TextView>(R.id.tv_balance_num_desc) }
    private val ivGo by lazy { findViewById<TextView>(R.id.iv_go) }


    private var progressRedpackBean: ProgressRedpackBean? = null

    /**
     * Both callbacks get the red-pocket bounds, or null when that view is missing, and run only
     * after dismiss().
     */
    private var closeRunnable: ((IntArray?) -> Unit)? = null

    private var goRunnable: ((IntArray?) -> Unit)? = null

    /**
     * Empty keeps the label set in init; a non-empty value replaces it in onStart.
     */
    private var goTvText = ""

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_double_success_dialog
    }

    fun getProgressRedpackBean(): ProgressRedpackBean? {
        return progressRedpackBean
    }

    fun setProgressRedpackBean(progressRedpackBean: ProgressRedpackBean?) {
        this.progressRedpackBean = progressRedpackBean
    }

    override fun init() {
        super.init()
        // With back and outside touches disabled, the dialog is left only through the close or go
        // buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            // Bounds are read before dismiss(), while the dialog window is still showing, so the
            // callback gets the red pocket's on-screen position.
            val rect = if (ivRedPocket != null) {
                ViewBounds.getWindowBounds(ivRedPocket!!)
            } else {
                null
            }
            dismiss()
            closeRunnable?.invoke(rect)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Same sequence as the close button, but it calls goRunnable instead.
        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            val rect = if (ivRedPocket != null) {
                ViewBounds.getWindowBounds(ivRedPocket!!)
            } else {
                null
            }
            dismiss()
            goRunnable?.invoke(rect)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }


    override fun onStart() {
        super.onStart()
        if (goTvText.isNotEmpty()){
            findViewById<TextView>(R.id.iv_go)?.text = goTvText
        }
        progressRedpackBean?.let {
            tvBalanceNum?.text = "${DecimalUtils.formatDouble(it.amount)}"
        }
        // The balance arrives through a callback, so these labels may update after onStart
        // returns.
        DataCenter.getInstance().getBalanceInfo { balanceInfo ->
            tvTotalBalanceNum?.text =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + balanceInfo.showBalance + ""
            // Shortfall to the withdrawal minimum: a minimum of 1 and a balance of 0.3 give 0.7,
            // so the hint is shown; a balance of 1.5 gives -0.5, so the hint is cleared.
            val needAmount =
                DecimalUtils.subtractBig(balanceInfo.withdrawMinMoney.toString(), balanceInfo.showBalance).toDouble()
            if (needAmount > 0) {
                tvTotalBalanceDesc?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DecimalUtils.formatDouble(needAmount) +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                tvTotalBalanceDesc?.text = ""
            }
        }
    }

    fun getCloseRunnable(): ((IntArray?) -> Unit)? {
        return closeRunnable
    }

    fun setCloseRunnable(closeRunnable: ((IntArray?) -> Unit)?) {
        this.closeRunnable = closeRunnable
    }

    fun getGoRunnable(): ((IntArray?) -> Unit)? {
        return goRunnable
    }

    fun setGoRunnable(goRunnable: ((IntArray?) -> Unit)?) {
        this.goRunnable = goRunnable
    }


    fun getGoTvText(): String {
        return goTvText
    }

    fun setGoTvText(goTvText: String) {
        this.goTvText = goTvText
    }
}
