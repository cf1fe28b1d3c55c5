/*
 * Shows a dialog that back and outside touches cannot close, with a title and go-button text
 * picked from config outcome flags and either an exp-only or a balance layout picked by
 * config.balanceAddAmount. onInitView binds the views once, and onStart fills in texts, group
 * visibility and an optional three-second auto-close countdown. onShow and onDismiss then measure
 * the visible reward icons in window coordinates. onShow may pass these bounds to DramaBalanceView
 * for an income animation. onDismiss reports balance and exp bounds through resultCallback, which
 * is set only when closing goes through the close button, the go button or the countdown.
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
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.BaseDialog
import unnamed.DimenUtil
import unnamed.StringDecoder
import unnamed.TwoArgCallback

class SuccessMovieTicketDramaDialog5(activity: Activity) : BaseDialog(activity) {
  private var balanceNumView: TextView? = null
  private var expNumView: TextView? = null
  private var expUnitView2: TextView? = null
  private var ticketTitleView: TextView? = null
  private var moveTicketView: ImageView? = null
  private var balanceDescView: TextView? = null
  private var autoCloseTimeView: TextView? = null
  private var moveTicketView2: ImageView? = null
  private var balanceUnitView: TextView? = null
  private var expUnitView: TextView? = null
  private var container: ViewGroup? = null
  private var aniContainer: ViewGroup? = null
  private var goView: TextView? = null
  private var countdownDisposable: Disposable? = null
  private  var titleView: ImageView? = null
  private  var successOverTitleView: ImageView? = null
  private  var redPocketView: ImageView? = null
  private  var balanceView: DramaBalanceView? = null
  /**
   * Holds [x, y, width, height] in window pixels from computeBounds, or null for an unmeasured
   * view; it is kept between onShow and onDismiss, so onDismiss reports onShow's value when
   * neither group is visible.
   */
  private  var expBounds: IntArray? = null
  private  var expNumView2:TextView?=null
  private  var balanceBounds: IntArray? = null
  /**
   * Stays null unless close, go or the countdown assigned it, so a dismiss from elsewhere reports
   * nothing.
   */
  private  var resultCallback: TwoArgCallback<in IntArray?, in IntArray?, Unit>? = null

  /**
   * Kotlin lazy caches the first lookup, null included, so later reads do not search the hierarchy
   * again.
   */
  private  val balanceGroupLazy: Group? by lazy {
    findViewById<Group>(R.id.g_exp_balance)
  }
  private  val expGroupLazy: Group? by lazy {
    findViewById<Group>(R.id.g_exp)
  }
  override fun layoutId(): Int {
    return R.layout.gz_drama_success_movie_ticket_drama_dialog5
  }

  override fun onInitView() {
    super.onInitView()
    // 不可手动消失点击背景
    setCancelable(false)
    setCanceledOnTouchOutside(false)
    container = findViewById(R.id.container)
    successOverTitleView=findViewById(R.id.iv_success_over_title)
    titleView = findViewById(R.id.iv_title)
    moveTicketView = findViewById(R.id.iv_move_tickect)
    moveTicketView2 = findViewById(R.id.iv_move_tickect2)
    redPocketView = findViewById(R.id.iv_red_pocket)
    expNumView = findViewById(R.id.tv_exp_num)
    expUnitView = findViewById(R.id.tv_exp_unit)
    expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    expUnitView2 = findViewById(R.id.tv_exp_unit2)
    expUnitView2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    expNumView2= findViewById(R.id.tv_exp_num2)
    // 余额
    balanceNumView = findViewById(R.id.tv_balance_num)
    balanceUnitView = findViewById(R.id.tv_balance_unit)
    balanceUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    ticketTitleView = findViewById(R.id.tv_tickect_title)
    balanceDescView = findViewById(R.id.tv_balance_desc)
    autoCloseTimeView = findViewById(R.id.auto_close_time_tv)
    autoCloseTimeView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    balanceView=findViewById(R.id.drama_balance_view)
    balanceView?.let {
      it.setActive(false)
    }
    aniContainer = findViewById(R.id.fl_ani)
    goView = findViewById(R.id.iv_go)
    goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    goView?.setOnClickListener {
      onGoClicked(it)
    }
    findViewById<View>(R.id.iv_close)?.setOnClickListener {
      onCloseClicked(it)
    }

    moveTicketView2?.setImageResource(R.drawable.hh_drama_detail_exp)
    redPocketView?.setImageResource(R.drawable.hh_drama_detail_exp)
    moveTicketView?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
  }

  @SensorsDataInstrumented
  private fun onCloseClicked(view: View) {
    balanceView?.let {
      it.visibility = View.INVISIBLE
    }
    dismissWithResult()
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
  }

  @SensorsDataInstrumented
  private fun onGoClicked(view: View) {
    // Must be assigned before dismiss(), because onDismiss reads resultCallback.
    resultCallback = dismissListener
    balanceView?.let {
      it.visibility = View.INVISIBLE
    }
    dismiss()
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
  }

  @SuppressLint("")
  override fun onStart() {
    super.onStart()

    // Without config no texts, countdown or layout choice are applied, and the views keep their
    // onInitView state.
    val config = config ?: return

    if (config.isAutoClose) {
      autoCloseTimeView?.let {
        it.visibility = View.VISIBLE
        // The countdown starts only inside this let, so a missing autoCloseTimeView also means no
        // auto-close.
        startCountdown()
      }
    } else {
      autoCloseTimeView?.visibility = View.GONE
    }

    // The product is truncated by toInt, for example a ratio of 2.5 times a multiplier of 3 gives
    // 7.
    DataCenter.getInstance().getEpisodeBalanceAward { multiplier ->
      balanceDescView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (config.movieTicketExchangeRatio * multiplier).toInt() + ""
    }
    // success wins over isOverSuccess; when both are false the else branch uses the same title
    // image and size as success.
    if (config.success) {
      titleView?.let {
        it.layoutParams.width = DimenUtil.toPx(R.dimen.gz_dp_205)
        it.layoutParams.height = DimenUtil.toPx( R.dimen.gz_dp_40)
        it.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
        it.requestLayout()
      }

      val code = DataCenter.getInstance().getNewUserRedPocketValue()
      // The go text depends on whether the code matches any of the UserCode12 to UserCode15
      // checks.
      if (!UserUtil.isUserCode12(code) && !UserUtil.isUserCode13(code) && !UserUtil.isUserCode14(code)
          && !UserUtil.isUserCode15(code)) {
        goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
      } else {
        goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
      }
      successOverTitleView?.visibility=View.INVISIBLE
    } else if (config.isOverSuccess) {
      titleView?.let {
        it.layoutParams.width = DimenUtil.toPx(R.dimen.gz_dp_175)
        it.layoutParams.height = DimenUtil.toPx( R.dimen.gz_dp_40)
        it.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
        it.requestLayout()
      }
      goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
      successOverTitleView?.visibility=View.VISIBLE
    } else {
      titleView?.let {
        it.layoutParams.width = DimenUtil.toPx(R.dimen.gz_dp_205)
        it.layoutParams.height = DimenUtil.toPx( R.dimen.gz_dp_40)
        it.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
        it.requestLayout()
      }
      goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
      successOverTitleView?.visibility=View.INVISIBLE
    }
    // Group visibility is decided inside this callback, and onShow and onDismiss read it to choose
    // which icons to measure.
    DataCenter.getInstance().getBalanceInfo { balanceInfo ->

      if(config.balanceAddAmount<=0.0){
        moveTicketView?.visibility=View.INVISIBLE
        redPocketView?.visibility=View.INVISIBLE
        balanceNumView?.visibility=View.INVISIBLE
        balanceUnitView?.visibility=View.INVISIBLE
        ticketTitleView?.visibility=View.INVISIBLE
        balanceGroupLazy?.visibility=View.INVISIBLE

        expUnitView?.visibility=View.INVISIBLE
        expNumView?.visibility=View.INVISIBLE
        expGroupLazy?.visibility=View.VISIBLE
        moveTicketView2?.visibility=View.VISIBLE
        expNumView2?.visibility=View.VISIBLE
        expUnitView2?.visibility=View.VISIBLE
      }else{
        ticketTitleView?.visibility=View.INVISIBLE
        moveTicketView2?.visibility=View.INVISIBLE
        expGroupLazy?.visibility=View.INVISIBLE
        expNumView2?.visibility=View.INVISIBLE
        expUnitView2?.visibility=View.INVISIBLE
        balanceGroupLazy?.visibility=View.VISIBLE
        moveTicketView?.visibility=View.VISIBLE
        redPocketView?.visibility=View.VISIBLE
        balanceNumView?.visibility=View.VISIBLE
        balanceUnitView?.visibility=View.VISIBLE

        expUnitView?.visibility=View.VISIBLE
        expNumView?.visibility=View.VISIBLE
      }
      // Texts are set in both branches, so hidden views still carry values.
      expNumView2?.text = "+"+config.expReward
      expNumView?.text = "+"+config.balanceAddAmount
      expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

      balanceNumView?.text = "+"+config.expReward
      balanceUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
  }

  override fun onShow() {
    super.onShow()

    // When the balance group is visible, the second test below is also true, so expBounds from
    // moveTicketView is overwritten by moveTicketView2's bounds.
    val visible = balanceGroupLazy?.visibility == View.VISIBLE
    if (visible) {
      if (moveTicketView != null) {
        expBounds = computeBounds(moveTicketView!!)
      }
      if (redPocketView != null) {
        balanceBounds =  computeBounds(redPocketView!!)
      }
    }
    val visible2 = expGroupLazy?.visibility == View.VISIBLE
    if (visible || visible2) {
      if (moveTicketView2 != null) {
        expBounds = computeBounds(moveTicketView2!!)
      }
    }
    val config = config
    // The animation runs only for a matching sourceType and a non-null aniContainer, and bounds
    // can still be null if the icons have no size yet.
    if (config != null && config.sourceType == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
      // 执行余额场景进账动画
      aniContainer?.let {
        balanceView?.updateBalance(it, expBounds, balanceBounds, config)
      }
    }
  }

  override fun onDismiss() {
    // Stopping the timer first keeps a pending tick from calling dismissWithResult again after
    // dismissal.
    countdownDisposable?.dispose()
    // Measurement is repeated here so the callback gets positions at dismiss time, using the same
    // rules as onShow.
    val visible = balanceGroupLazy?.visibility == View.VISIBLE
    if (visible) {
      if (moveTicketView != null) {
        expBounds = computeBounds(moveTicketView!!)
      }
      if (redPocketView != null) {
        balanceBounds =  computeBounds(redPocketView!!)
      }
    }
    val visible2 = expGroupLazy?.visibility == View.VISIBLE
    if (visible || visible2) {
      if (moveTicketView2 != null) {
        expBounds = computeBounds(moveTicketView2!!)
      }
    }
    // Arguments go balance first, then exp.
    resultCallback?.invoke(balanceBounds, expBounds)
    super.onDismiss()
  }

  /**
   * For a view laid out at (40, 120) with size 80 by 60 this returns [40, 120, 80, 60]; a zero
   * width or height returns null without asking for a location.
   */
  private fun computeBounds(view: View): IntArray? {
    val loc = IntArray(2)
    return if (view.width > 0 && view.height > 0) {
      view.getLocationInWindow(loc)
      intArrayOf(loc[0], loc[1], view.width, view.height)
    } else null
  }

  @SuppressLint("")
  private fun startCountdown() {
    countdownDisposable?.dispose()
    // interval emits 0 at once and then one value per second; the timer runs on the io scheduler
    // and ticks are delivered on the main thread so views can be updated. The dispose above
    // prevents two timers after a repeated onStart.
    countdownDisposable = Observable
        .interval(0, 1, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          onCountdownTick(it)
        }

  }

  // Shows the remaining seconds and closes the dialog once they run out
  private fun onCountdownTick(it: Long) {
    // Ticks 0 to 3 show 3, 2, 1 and 0, and tick 3 meets the test below and dismisses, about three
    // seconds after the start.
    val intervalSeconds = 3L
    val remainTime = intervalSeconds - it
    autoCloseTimeView?.text = remainTime.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    if (it >= intervalSeconds) {
      countdownDisposable?.dispose()
      dismissWithResult()
    }
  }

  private fun dismissWithResult() {
    // Assigned before dismiss() so that onDismiss finds the listener and reports the bounds.
    resultCallback=dismissListener
    dismiss()
  }


}
