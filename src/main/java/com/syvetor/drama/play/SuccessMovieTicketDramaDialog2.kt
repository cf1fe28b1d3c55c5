/*
 * Shows a result dialog after a movie-ticket drama reward. Once it starts, it fills the title,
 * reward numbers and balance text from the inherited config. It picks an exp-only layout or an
 * exp-plus-balance layout based on balanceAddAmount. After layout it records where the reward
 * icons sit on screen and, for a success config, hands those rects to DramaBalanceView. The go
 * button, the close button or an optional countdown each choose which inherited listener
 * pgCallback holds. onDismissing then re-measures the icons and passes (redpocketRect, ticketRect)
 * to that listener before the base dismissal runs.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import unnamed.BaseDialog
import unnamed.BooleanIntCallback
import unnamed.DimenUtil
import unnamed.StringDecoder
import unnamed.UserProfile

/**
 * Takes an Activity so the dialog is tied to an activity window, and the window coordinates from
 * getViewRect are relative to it.
 */
class SuccessMovieTicketDramaDialog2(context: Activity) :BaseDialog(context) {

    /**
     * The Group lookups are lazy, so findViewById runs on first use, after initViews has set the
     * layout. The getters yield null when the id is missing from the layout.
     */
    private val expBalanceGroupLazy = lazy {
        findViewById<Group>(R.id.g_exp_balance)
    }
    private val expGroupLazy = lazy {
        findViewById<Group>(R.id.g_exp)
    }
    private val expGroup: Group? get() = expGroupLazy.value
    private val expBalanceGroup: Group? get() = expBalanceGroupLazy.value

    private var drama_balance_view: DramaBalanceView? = null
    private var succcessView: TextView? = null
    private var containerView: ViewGroup? = null
    private var successOverTitleImage: ImageView? = null
    private var moveTicketImage: ImageView? = null
    private var moveTicket2Image: ImageView? = null
    private var redPocketImage: ImageView? = null
    private var expNumView: TextView? = null
    private var expUnitView: TextView? = null
    private var expUnit2View: TextView? = null
    private var expNum2View: TextView? = null
    private var ticketTitleView: TextView? = null
    private var balanceNumView: TextView? = null
    private var balanceUnitView: TextView? = null
    private var balanceDescView: TextView? = null
    private  var autoCloseTimeView: TextView? = null
    private var aniContainer: ViewGroup? = null
    /**
     * Window [x, y, width, height] of whichever ticket icon is visible; stays null until a visible
     * icon has been measured.
     */
    private var ticketRect: IntArray?=null
    private var downTimerDisposable: Disposable? = null

    /**
     * Same form for redPocketImage. It is only refreshed while the exp-plus-balance group is
     * visible, so in exp-only mode it stays null or keeps an earlier value.
     */
    private var redpocketRect: IntArray? = null
    private var titleImage: ImageView? = null
    /**
     * Set just before dismiss: to dismissListener by the go button, or to showListener by the
     * close button and the countdown. onDismissing reads it.
     */
    private var pgCallback: BooleanIntCallback<in IntArray?, in IntArray?, Unit>? = null

    // 返回 [x, y, 宽, 高]，视图尚未测量时返回 null
    private fun getViewRect(view: View): IntArray? {
        val location = IntArray(2)
        // Coordinates are window-relative, so a 100×40 view whose top-left is at (20, 300) gives
        // [20, 300, 100, 40].
        return if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)
            intArrayOf(location[0], location[1], view.width, view.height)
        } else null
    }
    override fun getLayoutId() = R.layout.gz_drama_success_movie_ticket_drama_dialog2
    override fun initViews() {
        super.initViews()
        // Neither the back key nor an outside touch closes the dialog, so only the two buttons or
        // the countdown can end it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        containerView =findViewById(R.id.container)
        titleImage =findViewById(R.id.iv_title)
        successOverTitleImage =findViewById(R.id.iv_success_over_title)
        moveTicketImage =findViewById(R.id.iv_move_tickect)
        moveTicket2Image =findViewById(R.id.iv_move_tickect2)
        redPocketImage =findViewById(R.id.iv_red_pocket)
        expNumView =findViewById(R.id.tv_exp_num)
        expUnitView =findViewById(R.id.tv_exp_unit)
        expUnitView?.text =StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expUnit2View =findViewById(R.id.tv_exp_unit2)
        expUnit2View?.text =StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNum2View =findViewById(R.id.tv_exp_num2)
        balanceNumView =findViewById(R.id.tv_balance_num)
        balanceUnitView =findViewById(R.id.tv_balance_unit)
        balanceUnitView?.text =StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketTitleView =findViewById(R.id.tv_tickect_title)
        balanceDescView =findViewById(R.id.tv_balance_desc)
        autoCloseTimeView =findViewById(R.id.auto_close_time_tv)
        autoCloseTimeView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        drama_balance_view =findViewById(R.id.drama_balance_view)
        drama_balance_view?.setActive(false)
        aniContainer =findViewById(R.id.fl_ani)

        // 初始化完成按钮 & 关闭按钮
        succcessView = findViewById(R.id.iv_go)
        succcessView?.let {
            it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            it.setOnClickListener {
                // The go button selects dismissListener, while close and the countdown select
                // showListener through dismissWithResult.
                pgCallback = dismissListener
                drama_balance_view?.visibility = View.INVISIBLE
                dismiss()
            }
        }
        findViewById<View?>(R.id.iv_close)?.setOnClickListener {
            drama_balance_view?.visibility = View.INVISIBLE
            dismissWithResult()
        }

        moveTicket2Image?.setImageResource(R.drawable.hh_drama_detail_exp)
        redPocketImage?.setImageResource(R.drawable.hh_drama_detail_exp)
        moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    override fun onLayoutPrepared() {
        super.onLayoutPrepared()
        // These rects depend on the visibilities set in onStart's balance callback. If that
        // callback has not run yet, the groups keep their layout defaults.
        if (expBalanceGroup?.visibility == View.VISIBLE) {
            moveTicketImage?.let {
                ticketRect = getViewRect(it)
            }
            redPocketImage?.let {
                redpocketRect = getViewRect(it)
            }
        }
        // In exp-only mode, ticketRect comes from moveTicket2Image and overwrites any value taken
        // in the branch above.
        if (expGroup?.visibility == View.VISIBLE) {
            moveTicket2Image?.let {
                ticketRect = getViewRect(it)
            }
        }
        val balanceConfig = config
        // Only a success config starts the balance update, and updateBalance gets null rects for
        // icons that were not yet measured.
        if (balanceConfig != null && balanceConfig.success) {
            aniContainer?.let { drama_balance_view?.updateBalance(it, ticketRect, redpocketRect, balanceConfig) }
        }
    }
    private fun dismissWithResult() {
        // pgCallback must be assigned before dismiss() so that onDismissing invokes the chosen
        // listener.
        pgCallback = showListener
        dismiss()
    }
    @SuppressLint("")
    private fun startCountdown() {
        // Disposing any earlier timer keeps two countdowns from ticking at once if onStart runs
        // again.
        downTimerDisposable?.dispose()
        downTimerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // interval fires immediately and then every second with 0, 1, 2, 3, so the label
                // reads 3, 2, 1, 0. At tick 3 the timer stops and the dialog closes with
                // showListener.
                autoCloseTimeView?.text = "${3 - it}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                if (it >= 3) {
                    downTimerDisposable?.dispose()
                    dismissWithResult()
                }
            }
    }


    override fun onDismissing() {
        // The timer is stopped first so a pending tick cannot start a second dismissal while this
        // one runs.
        downTimerDisposable?.dispose()
        // The icons are measured again because their position may have changed since
        // onLayoutPrepared; unmeasured views give null.
        if (expBalanceGroup?.visibility == View.VISIBLE) {
            moveTicketImage?.let {
                ticketRect = getViewRect(it)
            }
            redPocketImage?.let {
                redpocketRect = getViewRect(it)
            }
        }
        if (expGroup?.visibility == View.VISIBLE) {
            moveTicket2Image?.let {
                ticketRect = getViewRect(it)
            }
        }
        // Argument order is the red pocket rect first, then the ticket rect; either may be null.
        pgCallback?.invoke(redpocketRect, ticketRect)
        super.onDismissing()
    }
    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // With no config, nothing is filled in and no countdown starts.
        val config2 = config ?: return
        if (config2.isAutoClose) {
            // The countdown only starts when the label view exists, so a missing view means no
            // auto close.
            autoCloseTimeView?.let {
                it.visibility = View.VISIBLE
                startCountdown()
            }
        } else {
            autoCloseTimeView?.visibility = View.GONE
        }
        DataCenter.getInstance().getEpisodeBalanceAward {
            // The award times movieTicketExchangeRatio is truncated by toInt. For example, a ratio
            // of 0.5 and an award of 101 give 50.
            balanceDescView?.text ="${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${(config2.movieTicketExchangeRatio * it).toInt()}"
        }
        // isOverSuccess is only checked when success is false. The final else uses the same 205dp
        // title image as success.
        if (config2.success) {
            titleImage?.let {
                // The layout params are changed in place, so requestLayout is needed for the new
                // size to take effect.
                it.layoutParams.width = DimenUtil.getDimen(R.dimen.gz_dp_205)
                it.layoutParams.height = DimenUtil.getDimen(R.dimen.gz_dp_40)
                it.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                it.requestLayout()
            }
            succcessView?.text =StringDecoder.decode(byteArrayOf(), byteArrayOf())
            successOverTitleImage?.visibility = View.INVISIBLE
        } else if (config2.isOverSuccess) {
            titleImage?.let {
                it.layoutParams.width = DimenUtil.getDimen(R.dimen.gz_dp_175)
                it.layoutParams.height = DimenUtil.getDimen(R.dimen.gz_dp_40)
                it.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                it.requestLayout()
            }
            succcessView?.text =StringDecoder.decode(byteArrayOf(), byteArrayOf())
            successOverTitleImage?.visibility = View.VISIBLE
        } else {
            titleImage?.let {
                it.layoutParams.width = DimenUtil.getDimen(R.dimen.gz_dp_205)
                it.layoutParams.height = DimenUtil.getDimen(R.dimen.gz_dp_40)
                it.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                it.requestLayout()
            }
            succcessView?.text =StringDecoder.decode(byteArrayOf(), byteArrayOf())
            successOverTitleImage?.visibility = View.INVISIBLE
        }
        // A balanceAddAmount of zero or less selects the exp-only group, and any positive amount
        // selects the exp-plus-balance group. onLayoutPrepared and onDismissing check these same
        // visibilities to decide which icons to measure.
        DataCenter.getInstance()
            .getBalanceInfo { balanceInfo: UserProfile.BalanceInfo ->
                if (config2.balanceAddAmount <= 0) {
                    // 没有余额只显示经验
                    moveTicketImage?.visibility = View.INVISIBLE
                    redPocketImage?.visibility = View.INVISIBLE
                    balanceNumView?.visibility = View.INVISIBLE
                    balanceUnitView?.visibility = View.INVISIBLE
                    ticketTitleView?.visibility = View.INVISIBLE
                    expBalanceGroup?.visibility = View.INVISIBLE
                    expUnitView?.visibility = View.INVISIBLE
                    expNumView?.visibility = View.INVISIBLE
                    expGroup?.visibility = View.VISIBLE
                    moveTicket2Image?.visibility = View.VISIBLE
                    expNum2View?.visibility = View.VISIBLE
                    expUnit2View?.visibility = View.VISIBLE
                } else {
                    ticketTitleView?.visibility = View.INVISIBLE
                    moveTicket2Image?.visibility = View.INVISIBLE
                    expGroup?.visibility = View.INVISIBLE
                    expNum2View?.visibility = View.INVISIBLE
                    expUnit2View?.visibility = View.INVISIBLE
                    expBalanceGroup?.visibility = View.VISIBLE
                    moveTicketImage?.visibility = View.VISIBLE
                    redPocketImage?.visibility = View.VISIBLE
                    balanceNumView?.visibility = View.VISIBLE
                    balanceUnitView?.visibility = View.VISIBLE
                    expUnitView?.visibility = View.VISIBLE
                    expNumView?.visibility = View.VISIBLE
                }
                // The texts are set for the views of both layouts whichever mode was chosen, so
                // the hidden views also hold current values.
                expNum2View?.text ="+${config2.expReward}"
                expNumView?.text ="+${config2.balanceAddAmount}"
                expUnitView?.text =StringDecoder.decode(byteArrayOf(), byteArrayOf())
                balanceNumView?.text ="+${config2.expReward}"
                balanceUnitView?.text =StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
    }




}
