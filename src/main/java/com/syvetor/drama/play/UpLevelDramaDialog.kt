package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder
import unnamed.TextFormatUtil
import unnamed.UserProfile

class UpLevelDramaDialog(var activity: Activity) : AnimationDialog(activity, R.style.drama_common_animation_dialog2) {

    /**
     * Becomes true in onStart only when the user's level reaches the first condition's target
     * number.
     */
    private var gotoWithdrawPage=false
    /**
     * Stays null unless a button was tapped. It is never cleared, so a later dismissal reuses the
     * last chosen callback.
     */
    private var runnable: ((isToWithdrawPage: Boolean) -> Unit)? = null
    private var withdrawInfo: UserProfile.WithdrawInfo? = null
    var closeRunnable: ((isToWithdrawPage: Boolean) -> Unit)? = null
    var iSeeRunnable: ((isToWithdrawPage: Boolean) -> Unit)? = null
    private var ivClose: View? = null
    private var tvLevel: TextView? = null
    private var tvTargetQian: TextView? = null
    private var tvTargetQianUnit: TextView? = null
    private var tvTargetLevel: TextView? = null
    private var tvDesc: TextView?= null
    private var tvISee: TextView? = null

    override fun callDismiss() {
        // Runs before the parent's dismissal logic.
        runnable?.invoke(gotoWithdrawPage)
        super.callDismiss()
    }

    override fun getLayoutResource(): Int {
        return R.layout.up_level_drama_dialog
    }

    override fun init() {
        // The back key cannot cancel the dialog, which leaves the two buttons as the way to close
        // it.
        setCancelable(false)

        tvLevel = findViewById(R.id.tv_level)
        TextFormatUtil.setFormattedText(
            tvLevel,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        tvTargetLevel = findViewById(R.id.tv_target_level)
        tvTargetQian = findViewById(R.id.tv_target_qian)
        tvDesc = findViewById(R.id.tv_desc)
        tvISee = findViewById(R.id.tv_i_see)
        tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvTargetQianUnit = findViewById(R.id.tv_target_qian_unit)
        tvTargetQianUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        ivClose = findViewById(R.id.iv_close)
        ivClose?.setOnClickListener {
            // Set before dismiss() so that a callDismiss triggered by it invokes the close
            // callback.
            runnable = closeRunnable
            dismiss()
        }
        tvISee?.setOnClickListener {
            runnable = iSeeRunnable
            dismiss()
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // Resetting here stops a true value from a previous show carrying over.
        gotoWithdrawPage=false
        DataCenter.getInstance().getUserExpAndLevel { expValue, level ->
            tvLevel?.text = level.toString()
        }
        withdrawInfo?.let {
            tvTargetQian?.text = it.amount.toString()
            DataCenter.getInstance().getUserExpAndLevel { expValue, level ->
                if (it.withdrawConditions?.isNotEmpty()==true) {
                    val condition = it.withdrawConditions[0]
                    tvTargetLevel?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + condition.targetNum
                    // For example, a target of 5 and a level of 5 takes this branch, while level 3
                    // takes the else branch.
                    if (level >=condition.targetNum  ) {
                        tvDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())+it.amount
                        tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        gotoWithdrawPage=true
                    } else {
                        tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        gotoWithdrawPage=false
                        // Shows the remaining levels, targetNum minus level (for example 5 − 3 =
                        // 2), followed by the amount.
                        tvDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())+(condition.targetNum-level) + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.amount
                    }
                }

            }
        }
    }

    /**
     * Only stores the value. onStart reads it, so it takes effect on the next start.
     */
    fun refreshWithdrawInfo(withdrawInfo: UserProfile.WithdrawInfo) {
        this.withdrawInfo = withdrawInfo
    }

}
