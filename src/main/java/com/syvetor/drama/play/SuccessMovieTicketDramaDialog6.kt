package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.BaseDialog
import unnamed.DecimalUtils
import unnamed.DimenUtil
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.TwoArgCallback

/**
 * Reward dialog that the back key and outside taps cannot close. It closes through the go button,
 * the close button or the countdown, and each of these picks which listener onDismiss reports to.
 */
class SuccessMovieTicketDramaDialog6(activity: Activity) : BaseDialog(activity) {

    private var expUnitView: TextView? = null
    private var expNumView: TextView? = null
    private var moveTicketImage: ImageView? = null
    private var balanceDescView: TextView? = null
    private var containerView: ViewGroup? = null
    private var aniContainer: ViewGroup? = null
    private var autoCloseTimeView: TextView? = null
    private var goButton: TextView? = null
    private var successOverTitleImage: ImageView? = null
    private var titleImage: ImageView? = null
    private var countdownDisposable: Disposable? = null
    private var balanceView: DramaBalanceView? = null
    /**
     * Window position and size of the ticket image as [x, y, width, height], or null while the
     * image has no size. It is measured on show and again on dismiss.
     */
    private var moveTicketBounds: IntArray? = null
    private var savedBounds: IntArray? = null
    /**
     * Set just before dismiss: the go button stores dismissListener, while the close button and
     * the countdown store showListener. onDismiss invokes whichever one is held.
     */
    private var resultCallback: TwoArgCallback<IntArray?, IntArray?, Unit>? = null
    private var dramaItem: DramaItem? = null
    private var time = 3

    fun setDramaItem(dramaItem: DramaItem?) {
        this.dramaItem = dramaItem
    }

    /** Seconds the close label counts down before the dialog dismisses itself. */
    fun setTime(time: Int) {
        this.time = time
    }

    // Counts down the set seconds (three by default) on the close label, then dismisses the dialog
    @SuppressLint("CheckResult")
    private fun startCountdown() {
        // Disposing an earlier subscription first keeps two countdowns from ticking on the same
        // label.
        countdownDisposable?.dispose()
        // interval emits 0 at once and then once a second, so with time = 3 the label shows 3, 2,
        // 1, 0, and the dialog dismisses on the tick that reaches 3, about three seconds in. Ticks
        // are observed on the main thread because they update a view.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe() {
                autoCloseTimeView?.text = "${time - it}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                // Disposing before dismissing stops later ticks from reaching the closed dialog.
                if (it >= time) {
                    countdownDisposable?.dispose()
                    dismissWithCallback()
                }
            }
    }

    private fun dismissWithCallback() {
        resultCallback = showListener
        dismiss()
    }

    /**
     * Returns window coordinates plus size; for example, a 200x120 view at (40, 300) gives [40,
     * 300, 200, 120]. A zero width or height, as before layout, gives null.
     */
    private fun getViewBounds(view: View): IntArray? {
        val location = IntArray(2)
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)
            return intArrayOf(location[0], location[1], view.width, view.height)
        }
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog6
    }

    override fun onInitView() {
        super.onInitView()
        // With both off, only the go button, the close button or the countdown closes the dialog
        // from within, and each of them sets resultCallback first.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        containerView = findViewById(R.id.container) as ViewGroup?
        successOverTitleImage = findViewById(R.id.iv_success_over_title) as ImageView?
        titleImage = findViewById(R.id.iv_title) as ImageView?
        moveTicketImage = findViewById(R.id.iv_move_tickect2) as ImageView?
        expUnitView = findViewById(R.id.tv_exp_unit2) as TextView?
        expUnitView?.let {
            it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        expNumView = findViewById(R.id.tv_exp_num2) as TextView?
        balanceDescView = findViewById(R.id.tv_balance_desc) as TextView?
        autoCloseTimeView = findViewById(R.id.auto_close_time_tv) as TextView?
        autoCloseTimeView?.let {
            it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        balanceView = findViewById(R.id.drama_balance_view) as DramaBalanceView?
        balanceView?.setActive(false)

        aniContainer = findViewById(R.id.fl_ani) as ViewGroup?
        goButton = findViewById(R.id.iv_go) as TextView?
        goButton?.let {
            it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        // Hides the balance view before closing, and this path reports to dismissListener, unlike
        // the close button.
        goButton?.setOnClickListener {
            resultCallback = dismissListener
            balanceView?.visibility = View.INVISIBLE
            dismiss()
        }

        // Also hides the balance view, but it goes through dismissWithCallback, so onDismiss
        // reports to showListener.
        findViewById<View?>(R.id.iv_close)?.setOnClickListener {
            balanceView?.visibility = View.INVISIBLE
            dismissWithCallback()
        }
        moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    @SuppressLint("CheckResult")
    override fun onStart() {
        super.onStart()
        // config comes from BaseDialog. When it is null, onStart changes nothing and skips the
        // balance request.
        val config = config
        config?.let {
            if (config.isOverSuccess) {
                titleImage?.let {
                    // The layout params are changed in place, so requestLayout is needed for the
                    // new size to apply: 175 dp wide for the over-success title, 205 dp otherwise,
                    // and 40 dp high in both cases.
                    it.layoutParams.apply {
                        width = DimenUtil.getDimen(R.dimen.gz_dp_175)
                        height = DimenUtil.getDimen(R.dimen.gz_dp_40)
                    }
                    it.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    it.requestLayout()
                }
                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitleImage?.visibility = View.VISIBLE
            } else {
                titleImage?.let {
                    it.layoutParams.apply {
                        width = DimenUtil.getDimen(R.dimen.gz_dp_205)
                        height = DimenUtil.getDimen(R.dimen.gz_dp_40)
                    }
                    it.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    it.requestLayout()
                }
                if (config.success) {
                    goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                successOverTitleImage?.visibility = View.INVISIBLE
            }
            // The reward labels are filled inside this callback because the minimum withdrawal
            // amount arrives with the balance info.
            DataCenter.getInstance().getBalanceInfo {
                moveTicketImage?.visibility = View.VISIBLE
                expNumView?.visibility = View.VISIBLE
                expUnitView?.visibility = View.VISIBLE
                expNumView?.text = "+${config.balanceAddAmount}"
                expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Amount still missing before withdrawal is withdrawMinMoney minus the config
                // balance. For example, 30 − 12.5 = 17.5 shows the hint with 17.5, while a result
                // of 0 or below clears and hides it, and INVISIBLE keeps its space in the layout.
                val needAmount = DecimalUtils.subtractDouble(it.withdrawMinMoney, config.balance)
                if (needAmount > 0) {
                    balanceDescView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())+ DecimalUtils.formatDouble(needAmount)+StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    balanceDescView?.visibility = View.VISIBLE
                } else {
                    balanceDescView?.text = ""
                    balanceDescView?.visibility = View.INVISIBLE
                }
            }

        }


    }


    override fun onShow() {
        super.onShow()
        // Measured here because the ticket image only has a size once the dialog is shown; before
        // that, getViewBounds returns null.
        moveTicketImage?.let {
            moveTicketBounds = getViewBounds(it)
        }
        val config = config
        config?.let {
            // Starts the balance animation in aniContainer from the ticket bounds when the config
            // reports success, and again when sourceType matches the decoded value.
            if (config.success) {
                aniContainer?.let {
                    balanceView?.updateBalance(it, null, moveTicketBounds, config)
                }
            }

            if (config.sourceType == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                aniContainer?.let {
                    balanceView?.updateBalance(it, null, moveTicketBounds, config)
                }
            }

        }


    }

    override fun onDismiss() {
        // Stopping the countdown first keeps a pending tick from dismissing a second time.
        countdownDisposable?.dispose()
        // Measured again so the listener gets the ticket's position at close time, passed after
        // savedBounds.
        moveTicketImage?.let {
            moveTicketBounds = getViewBounds(it)
        }
        resultCallback?.invoke(savedBounds, moveTicketBounds)
        super.onDismiss()
    }
}
