/*
 * Unlock-episode dialog with three buttons: open, double open and close. Each button stores a
 * caller-supplied Runnable in a shared field, and callDismiss runs that field once the dialog
 * closes. Callers set the runnables, and optionally addBalance/addBalanceHalf or the two ecpm
 * fields, before calling show or show2. onStart fills the balance and double texts through
 * DataCenter.dealShowFanli. It uses addBalance/addBalanceHalf when addBalance is non-empty;
 * otherwise it requests a minimum rate and scales the ecpm values.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import unnamed.DecimalUtils
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.TextFormatUtil

/**
 * 解锁剧集弹窗
 */
class UnlockDramaDialog3(activity: Activity) : NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {


    var activity: Activity

    init {
        this.activity = activity
    }

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val tvBalanceNum: TextView? by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvDouble: TextView? by lazy { findViewById<TextView>(R.id.tv_double) }
    private val tvTitle: TextView? by lazy { findViewById<TextView>(R.id.tv_title) }
    private val tvTitleDesc: TextView? by lazy { findViewById<TextView>(R.id.tv_title_desc) }
    private val tvBalanceNumUnitRight: TextView? by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val ivNoWatchA: ImageView? by lazy { findViewById<ImageView>(R.id.iv_no_watch_a) }
    private val ivClose: View? by lazy { findViewById<View>(R.id.iv_close) }

    /**
     * Set by the caller before showing. If one is null, its button only dismisses the dialog.
     */
    var closeRunnable: Runnable? = null
    var openRunnable: Runnable? = null
    var doubleRunnable: Runnable? = null

    // 弹窗关闭后执行所点按钮对应的任务
    private var runnable: Runnable? = null
    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null

    /**
     * When non-empty, onStart shows this and addBalanceHalf directly and skips the minimum-ecpm
     * request.
     */
    var addBalance: String? = null
    var addBalanceHalf: String? = null

    /**
     * Treated as a per-thousand value: onStart divides it by 1000 before formatting, so 25.0
     * becomes 0.025.
     */
    var jlEcpm = 0.0

    var kpEcpm = 0.0
    /**
     * show sets this to true and show2 sets it to false. In the ecpm path it decides whether the
     * double text uses dealShowFanli's output as is, or divides it again first.
     */
    internal var needIvNoWatchA: Boolean = true

    /**
     * The super call comes first, so the chosen task runs only after the dialog itself has closed.
     */
    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }

    override fun getLayoutResource(): Int = R.layout.gz_drama_un_lock_drama_dialog6

    override fun init() {
        super.init()
        // Back presses and outside taps cannot close the dialog. Only the three buttons can, and
        // each of them picks a runnable.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // The runnable is assigned before dismiss() so that callDismiss finds the task for the
        // button that was tapped.
        findViewById<View>(R.id.iv_open)?.setOnClickListener {
            runnable = openRunnable
            dismiss()
        }
        findViewById<View>(R.id.v_double_open)?.setOnClickListener {
            runnable = doubleRunnable
            dismiss()
        }
        ivClose?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
        }
        tvTitle?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvTitleDesc?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        TextFormatUtil.setFormattedText(tvBalanceNum, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        TextFormatUtil.setFormattedText(tvBalanceNumUnitRight, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvBalanceNumUnitRight?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // TextUtils.isEmpty is true for both null and an empty string, so either one sends onStart
        // down the minimum-ecpm request path.
        if (TextUtils.isEmpty(addBalance)) {
            DataCenter.getInstance().requestMinEcpm { rate: String ->
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val rate4 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jlEcpm
                // With no positive jlEcpm, the balance falls back to the requested rate divided by
                // a decoded divisor.
                if (jlEcpm <= 0) {
                    DataCenter.getInstance().dealShowFanli(DecimalUtils.divideStringDefault(rate, StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()) {
                        tvBalanceNum?.setText(it)
                    }
                } else {
                    var jlEcpm = jlEcpm
                    DataCenter.getInstance()
                        .dealShowFanli(DecimalUtils.divideDouble(jlEcpm, 1000.0).toString()) { text: String ->
                            tvBalanceNum?.setText(text)
                        }
                }
                if (!needIvNoWatchA) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                var bonusData =
                    (StringDecoder.decode(byteArrayOf(), byteArrayOf()) + kpEcpm)
                // A zero or negative kpEcpm shows fixed text and does not call dealShowFanli.
                if (kpEcpm <= 0) {
                    tvDouble?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    var kpEcpm = kpEcpm
                    DataCenter.getInstance()
                        .dealShowFanli(DecimalUtils.divideDouble(kpEcpm, 1000.0).toString()) {
                            // When show() opened the dialog, the formatted value is appended as
                            // is.
                            if (needIvNoWatchA) {
                                tvDouble?.setText(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + ""
                                )
                            } else {
                                // When show2() opened the dialog, the formatted value is divided
                                // again to 4 decimal places and reformatted before display.
                                var s4 = DecimalUtils.divideString(
                                    it,
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), 4
                                )
                                s4 = DecimalUtils.formatString(s4)
                                tvDouble?.setText(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s4 + ""
                                )
                            }
                        }
                }
            }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val rate4 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalance
            // addBalance is non-empty in this branch, so this block runs every time.
            addBalance?.let {
                DataCenter.getInstance().dealShowFanli(it) { text: String -> tvBalanceNum?.setText(text) }
            }
            if (!needIvNoWatchA) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            var bonusData =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalanceHalf
            // If addBalanceHalf is null, tvDouble keeps whatever text the layout gave it.
            addBalanceHalf?.let {
                DataCenter.getInstance().dealShowFanli(it) { text: String ->
                    tvDouble?.setText(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + text + ""
                    )
                }
            }
        }
        // Runs at the end of both branches, whatever needIvNoWatchA is set to.
        ivNoWatchA?.visibility = View.INVISIBLE
    }

    /**
     * Same as show2 except that needIvNoWatchA is true. That flag is set before show() so onStart
     * reads the new value.
     */
    fun show(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = true
        this.show()
    }

    fun show2(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = false
        this.show()
    }
}
