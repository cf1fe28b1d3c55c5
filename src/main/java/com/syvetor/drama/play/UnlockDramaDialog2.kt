/*
 * Shows an unlock dialog that the user can't cancel, which displays reward amounts and reports
 * which of three buttons closed it. The caller sets the runnables and either the two eCPM values
 * or the addBalance strings, then opens it with show() or show2(). Those set the needIvNoWatchA
 * mode before onStart fills the texts. onStart either waits on DataCenter.requestMinEcpm and
 * converts the eCPM values, falling back to the returned minimum when a value is not positive, or
 * passes addBalanceHalf and addBalance straight to dealShowFanli. A click stores the matching
 * runnable and dismisses, and callDismiss then runs it.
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

class UnlockDramaDialog2(var activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {
    var openRunnable: Runnable? = null
    var doubleRunnable: Runnable? = null
    var closeRunnable: Runnable? = null
    /**
     * Holds the runnable picked by the last button click. callDismiss runs it after the base
     * dismissal, and it stays null if no button was pressed.
     */
    private var runnable: Runnable? = null
    /**
     * jlEcpm feeds tvDouble, and in show2 mode tvBalanceNum too. kpEcpm feeds tvBalanceNum in show
     * mode. A value at or below zero, including the default 0.0, makes onStart use the minimum
     * from requestMinEcpm instead.
     */
    var jlEcpm = 0.0
    var kpEcpm = 0.0
    /**
     * When addBalance is null or empty, onStart computes the amounts from the eCPM fields.
     * Otherwise addBalance and addBalanceHalf are used as given.
     */
    var addBalance: String? = null
    var addBalanceHalf: String? = null
    private val TAG = StringDecoder.decode("", "")
    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null
    override fun callDismiss() {
        super.callDismiss()
        // Runs after super, so the chosen action follows the base dismissal work.
        runnable?.run()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_un_lock_drama_dialog5
    }

    override fun init() {
        super.init()
        // Back presses and outside taps can't close the dialog, so it closes through the click
        // handlers below. Each one sets runnable before dismiss so callDismiss knows which action
        // to run.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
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
        tvTitle?.text = StringDecoder.decode("", "")
        tvTitleDesc?.text = StringDecoder.decode("", "")
        TextFormatUtil.setFormattedText(
            tvBalanceNum,
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
        TextFormatUtil.setFormattedText(tvBalanceNumUnitRight, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        tvBalanceNumUnitRight?.text = StringDecoder.decode("", "")
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        if (TextUtils.isEmpty(addBalance)) {
            // Texts set inside this callback depend on when requestMinEcpm delivers lastMinGold.
            DataCenter.instance.requestMinEcpm { lastMinGold ->
                if (needIvNoWatchA) {
                    val calculateFormulaKP =
                        StringDecoder.decode("", "") + "$kpEcpm"
                    if (kpEcpm <= 0) {
                        DataCenter.instance.dealShowFanli(
                            DecimalUtils.divideStringDefault(
                                lastMinGold,
                                StringDecoder.decode("", ""),
                            ).toString()
                        ) {
                            tvBalanceNum?.text = it
                        }
                    } else {
                        // Example: kpEcpm 2500.0 is divided to 2.5, and "2.5" goes to
                        // dealShowFanli, whose callback text lands in tvBalanceNum.
                        DataCenter.instance.dealShowFanli(DecimalUtils.divideDouble(kpEcpm, 1000.0).toString()) {
                            tvBalanceNum?.text = it
                        }
                    }
                } else {
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                }

                val calculateFormulaJL =
                    StringDecoder.decode("", "") + "$jlEcpm"
                // When jl is not positive, tvDouble gets fixed text, and in show2 mode
                // tvBalanceNum falls back to the minimum-based amount.
                if (jlEcpm <= 0) {
                    tvDouble?.text = StringDecoder.decode("", "")
                    if (!needIvNoWatchA) {
                        DataCenter.instance.dealShowFanli(
                            DecimalUtils.divideStringDefault(
                                lastMinGold,
                                StringDecoder.decode("", ""),
                            ).toString()
                        ) {
                            tvBalanceNum?.text = it
                        }
                    }
                } else {
                    // tvDouble gets the converted jl amount in both modes. Only in show2 mode does
                    // tvBalanceNum also get that amount divided by a decoded divisor to 4 decimal
                    // places, because in show mode tvBalanceNum already holds the kp amount.
                    DataCenter.instance.dealShowFanli(DecimalUtils.divideDouble(jlEcpm, 1000.0).toString()) {
                        if (!needIvNoWatchA) {
                            tvBalanceNum?.text = DecimalUtils.formatString(
                                DecimalUtils.divideString(
                                    it,
                                    StringDecoder.decode("", ""),
                                    4
                                )
                            )
                        }
                        tvDouble?.text = StringDecoder.decode("", "") + it + ""
                    }
                }
            }
        } else {
            if (needIvNoWatchA) {
                val calculateFormulaKP =
                    StringDecoder.decode("", "") + "$addBalanceHalf"
                // A null addBalanceHalf leaves tvBalanceNum with the text set in init.
                addBalanceHalf?.let { balance ->
                    DataCenter.instance.dealShowFanli(balance) {
                        tvBalanceNum?.text = it
                    }
                }
            } else {
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
            }
            val calculateFormulaJL =
                StringDecoder.decode("", "") + "$addBalance"
            // Mirrors the jl branch above, but with addBalance taken as given in place of an eCPM
            // conversion.
            addBalance?.let { balance ->
                DataCenter.instance.dealShowFanli(balance) {
                    if (!needIvNoWatchA) {
                        tvBalanceNum?.text = DecimalUtils.formatString(
                            DecimalUtils.divideString(
                                it,
                                StringDecoder.decode("", ""),
                                4
                            )
                        )
                    }
                    tvDouble?.text = StringDecoder.decode("", "") + it + ""
                }
            }
        }
        if (needIvNoWatchA) {
            ivNoWatchA?.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the image's space, so the layout doesn't shift
            // between modes.
            ivNoWatchA?.visibility = View.INVISIBLE
        }
    }

    /**
     * Each view is looked up once on first access and cached by lazy, so a null from an early
     * access would stay cached.
     */
    private val tvBalanceNum: TextView? by lazy {
        findViewById(R.id.tv_balance_num)
    }
    private val tvDouble: TextView? by lazy {
        findViewById(R.id.tv_double)
    }
    private val tvTitle: TextView? by lazy {
        findViewById(R.id.tv_title)
    }
    private val tvTitleDesc: TextView? by lazy {
        findViewById(R.id.tv_title_desc)
    }
    private val tvBalanceNumUnitRight: TextView? by lazy {
        findViewById(R.id.tv_balance_num_unit_right)
    }

    private val ivNoWatchA: ImageView? by lazy {
        findViewById(R.id.iv_no_watch_a)
    }
    private val ivClose: View? by lazy {
        findViewById(R.id.iv_close)
    }

    // true when opened through show(), false through show2()
    private var needIvNoWatchA = true
    /**
     * Sets the mode before show(), because onStart reads needIvNoWatchA when the dialog starts.
     */
    fun show(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = true
        show()
    }

    /**
     * Same as show but in show2 mode: the no-watch image is hidden and tvBalanceNum takes the jl
     * amount.
     */
    fun show2(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = false
        show()
    }
}
