/*
 * Shows a dialog that the user can leave only through its two buttons, filling in an award amount
 * and the current balance. init() wires the views and buttons, then onStart() fills the amounts
 * each time the dialog starts. Each button captures the window bounds of the pocket view,
 * dismisses the dialog and passes those bounds to its callback.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import unnamed.DecimalUtils
import unnamed.StringDecoder
import unnamed.ViewBounds

class FanliSuccessRedEnvelopeViewDialog(context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2){

    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) }

    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num)}

    private val tvTotalBalanceNum by lazy { findViewById<TextView>(R.id.tv_total_balance_num)}

    private val tvTotalBalanceDesc by lazy { findViewById<TextView>(R.id.tv_total_balance_desc)}

    private val tvBalanceNumDesc by lazy { findViewById<TextView>(R.id.tv_balance_num_desc)}
    private val ivGo by lazy { findViewById<TextView>(R.id.iv_go)}
    private val tvBalanceNumUnitRight by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right)}
    private val tvBalanceNumUnitLeft by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_left)}

    /**
     * Must be set before the dialog starts; if it is null, tvBalanceNum keeps its layout text.
     */
    var awardNumber: String?=null

    /**
     * Each callback receives null when the pocket view cannot be found in the layout.
     */
    var closeRunnable: Function1<in IntArray?, Unit>? = null
    var goRunnable: Function1<in IntArray?, Unit>? = null

    override fun getLayoutResource(): Int
    {
        return R.layout.gz_drama_doubleit_red_envelope_double_success2_dialog
    }

    override fun init() {
        super.init()
        // The back key and outside touches are disabled, so only iv_close or iv_go ends the
        // dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // These labels get decoded text once, at init, not on each start.
        tvBalanceNumDesc?.setText(StringDecoder.decode(byteArrayOf(),byteArrayOf()
        ))
        ivGo?.setText(StringDecoder.decode(byteArrayOf(),byteArrayOf()
        ))
        tvBalanceNumUnitRight?.setText(StringDecoder.decode(byteArrayOf(),byteArrayOf()
        ))
        tvBalanceNumUnitLeft?.setText(StringDecoder.decode(byteArrayOf(),byteArrayOf()
        ))

        findViewById<View?>(R.id.iv_close)?.setOnClickListener {
            // 关闭弹框
            val globalIntArray = ivRedPocket?.let { ViewBounds.getWindowBounds(it) }

            // The bounds are read before dismiss(), so they describe the view while it is still
            // shown.
            dismiss()
            closeRunnable?.invoke(globalIntArray)
        }

        findViewById<View?>(R.id.iv_go)?.setOnClickListener {
            // 关闭弹框
            val globalIntArray = ivRedPocket?.let { ViewBounds.getWindowBounds(it) }
            dismiss()
            goRunnable?.invoke(globalIntArray)
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        awardNumber?.let {
            tvBalanceNum?.setText(it)
        }

        val dataCenter = DataCenter.getInstance()
        // Both balance fields are set from this callback, after the dialog has started.
        dataCenter.getBalanceInfo { it ->
            tvTotalBalanceNum?.setText(StringDecoder.decode(byteArrayOf(),byteArrayOf()
            ) + it.showBalance + "")
            // With withdrawMinMoney 10 and showBalance "3.5", this gives 6.5, so the description
            // shows 6.5 between two decoded texts.
            var subtractBig = DecimalUtils.subtractBig(it.withdrawMinMoney.toString(), it.showBalance).toDouble()
            if (subtractBig > 0) {
                tvTotalBalanceDesc?.setText(StringDecoder.decode(byteArrayOf(),byteArrayOf(
                )) + DecimalUtils.formatDouble(subtractBig) +
                        StringDecoder.decode(byteArrayOf(),byteArrayOf()
                        ))
            } else {
                // With a balance of 12 and a minimum of 10, the difference is -2, so the
                // description is cleared.
                tvTotalBalanceDesc?.setText("")
            }
        }

    }
}
