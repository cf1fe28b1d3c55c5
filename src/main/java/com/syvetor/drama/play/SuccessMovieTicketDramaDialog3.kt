/*
 * Shows a non-cancelable reward dialog whose title, button text and experience labels are set in
 * onStart from the inherited config and from two asynchronous DataCenter callbacks. onShow
 * measures the ticket image's window rectangle and passes it to the balance view's update. Each
 * dismissal path stores a listener in finishCallback before calling dismiss(). onDismiss then
 * stops the countdown, measures the ticket image again and passes both rectangles to that
 * listener.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.BaseDialog
import unnamed.DimenUtil
import unnamed.StringDecoder
import unnamed.TwoArgCallback

class SuccessMovieTicketDramaDialog3(activity: Activity) : BaseDialog(activity) {
    private var balanceView: DramaBalanceView? = null

    private var aniContainer: ViewGroup? = null

    /**
     * Passed as the first argument of finishCallback in onDismiss.
     */
    private var sourceRect: IntArray? = null

    /**
     * Holds x and y in window coordinates plus width and height of ticketImage, or null when the
     * view had no size when measured. It is refreshed in onShow and again in onDismiss.
     */
    private var targetRect: IntArray? = null

    private var countdownDisposable: Disposable? = null

    private var overTitleImage: ImageView? = null
    private var titleImage: ImageView? = null
    private var ticketImage: ImageView? = null
    private var expUnitView: TextView? = null
    private var expNumView: TextView? = null
    private var balanceDescView: TextView? = null
    private var autoCloseTimeView: TextView? = null
    /**
     * Chosen just before each dismiss() call and invoked once from onDismiss. If it is still null,
     * no callback runs.
     */
    private var finishCallback: TwoArgCallback<in IntArray?, in IntArray?, Unit>? = null
    private var goButton: TextView? = null

    private var container: ViewGroup? = null

    @SuppressLint("")
    private fun startCountdown() {
        countdownDisposable?.dispose()
        // Disposing any earlier timer first keeps two countdowns from running at once. The
        // interval emits 0, 1, 2, 3 at one-second steps, starting immediately.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Shows the remaining seconds as 3 minus the tick, so 3, 2, 1, 0.
                autoCloseTimeView?.text = "${3 - it}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                // At tick 3, about three seconds in, the timer stops itself before dismissing, so
                // no later tick fires.
                if (it >= 3) {
                    countdownDisposable?.dispose()
                    // 自动关闭
                    finishAndDismiss()
                }
            }
    }

    private fun finishAndDismiss() {
        // The close button and the countdown share this path and hand showListener to onDismiss.
        finishCallback = showListener
        dismiss()
    }

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog3
    }

    override fun initViews() {
        super.initViews()
        // Back presses and outside touches cannot close the dialog. The shown ways to close it are
        // the two buttons and the countdown, and each sets finishCallback first.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById<ViewGroup>(R.id.container)
        overTitleImage = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        ticketImage = findViewById(R.id.iv_move_tickect2)
        expUnitView = findViewById(R.id.tv_exp_unit2)
        expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNumView = findViewById(R.id.tv_exp_num2)
        balanceDescView = findViewById(R.id.tv_balance_desc)
        autoCloseTimeView = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setActive(false)
        aniContainer = findViewById(R.id.fl_ani)
        goButton = findViewById(R.id.iv_go)
        goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goButton?.setOnClickListener { view ->
            finishCallback = dismissListener
            balanceView?.visibility = View.INVISIBLE
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener { view ->
            balanceView?.visibility = View.INVISIBLE
            finishAndDismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        ticketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    override fun onShow() {
        super.onShow()
        // Yields null if the ticket image has not been laid out yet.
        ticketImage?.let { targetRect = it.getViewRect() }

        config?.also {
            if (it.success) {
                // The balance view receives the animation container, a null source, the ticket
                // rectangle as target and the config.
                aniContainer?.let {a -> balanceView?.updateBalance(a, null, targetRect, it) }
            }

            if (it.sourceType == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                aniContainer?.let {a -> balanceView?.updateBalance(a, null, targetRect, it) }
            }
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        config?.also { config ->
            DataCenter.getInstance().getEpisodeBalanceAward { expNum ->
                balanceDescView?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (config.movieTicketExchangeRatio * expNum).toInt() + ""
            }

            // The over-success state uses a 175x40 dp title and shows the extra title image. The
            // other branch uses 205x40 dp and hides that image while keeping its space.
            if (config.isOverSuccess) {
                titleImage?.run {
                    layoutParams.width = DimenUtil.toPx(R.dimen.gz_dp_175)
                    layoutParams.height = DimenUtil.toPx(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    // Needed because the layout params were changed in place, which does not
                    // trigger a new layout by itself.
                    requestLayout()
                }
                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                overTitleImage?.visibility = View.VISIBLE
            } else {
                titleImage?.run {
                    layoutParams.width = DimenUtil.toPx(R.dimen.gz_dp_205)
                    layoutParams.height = DimenUtil.toPx(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    requestLayout()
                }

                // Outside the over-success state, the button label depends on config.success.
                if (config.success) {
                    goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                overTitleImage?.visibility = View.INVISIBLE
            }
            // The callback ignores its argument and uses it only as the signal to reveal the
            // ticket and experience views, with the amount shown as "+expNum".
            DataCenter.getInstance().getBalanceInfo {
                ticketImage?.visibility = View.VISIBLE
                expNumView?.run {
                    visibility = View.VISIBLE
                }
                expUnitView?.visibility = View.VISIBLE
                expNumView?.text = "+${config.expNum}"
                expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }

    /**
     * Returns a four-element array, for example [100, 200, 80, 60] for an 80x60 view at window
     * position (100, 200). It returns null when width or height is zero.
     */
    private fun View.getViewRect(): IntArray? {
        val rect = IntArray(2)
        if (this.width > 0 && this.height > 0) {
            this.getLocationInWindow(rect)
            return intArrayOf(rect[0], rect[1], width, height)
        } else {
            return null
        }
    }

    override fun onDismiss() {
        // Stops the timer so that no tick can call finishAndDismiss after the dialog is gone.
        countdownDisposable?.dispose()
        // Measures again because the layout may have changed since onShow.
        ticketImage?.let { targetRect = it.getViewRect() }
        // Runs before the base dismissal handling.
        finishCallback?.invoke(sourceRect, targetRect)
        super.onDismiss()
    }
}
