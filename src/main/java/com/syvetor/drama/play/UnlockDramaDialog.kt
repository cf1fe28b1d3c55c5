/*
 * Shows a modal unlock prompt for a drama episode, choosing a layout and text set by style, and
 * reports how it closed through caller-supplied runnables. show() stores the item, episode and
 * style, displays the dialog, then may start an auto-open countdown whose length comes from the
 * fast ad config. Each exit path (open, close, timeout, back) stores its runnable in runnable
 * before dismissing. callDismiss then stops the countdown and runs whatever runnable holds last.
 * Callers can pause and resume the countdown, which freezes its tick counter without stopping the
 * timer.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserProfile

class UnlockDramaDialog(var activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Views are looked up lazily on first use. They are nullable because a given style's layout
     * may lack some of them, and first access must come after the content view is set.
     */
    private val tvTitle: TextView? by lazy { findViewById<TextView>(R.id.tv_title) }
    private val tvSubTitle: TextView? by lazy { findViewById<TextView>(R.id.tv_sub_title) }
    private val tvUnlockitle: TextView? by lazy { findViewById<TextView>(R.id.tv_unlock_title) }
    private val tvTitleContent: TextView? by lazy { findViewById<TextView>(R.id.tv_title_content) }
    private val ivLottieAnimationView: LottieAnimationView? by lazy { findViewById<LottieAnimationView>(R.id.iv_lottie_animation_view) }
    private val timberTv: TextView? by lazy { findViewById<TextView>(R.id.timber_tv) }
    private val canGetMoneyTv: TextView? by lazy { findViewById<TextView>(R.id.tv_can_get_money) }
    private val tvUnlockTitle1: TextView? by lazy { findViewById<TextView>(R.id.tv_unlock_title1) }
    private val tvUnlockTitle2: TextView? by lazy { findViewById<TextView>(R.id.tv_unlock_title2) }

    private val ivOpen: ImageView? by lazy { findViewById<ImageView>(R.id.iv_open) }

    /**
     * Picks the layout and texts. Layout handles 2, 3, 4 and 7, texts handle 2, 3, 4 and 8, and
     * any other value gets the defaults. It is set only through show().
     */
    private var style = 1

    //开场倒计时
    private var openTimberDisposable: Disposable? = null

    //是否是可以开场倒计时
    private var isEnableStartOpenTimber = false

    //开场倒计时总时间
    private var countDownTotalSecond = 0.0

    //开场倒计时秒数
    private var countDownSecond: Double = 0.0
    /**
     * While true, ticks still arrive, but countDownSecond does not advance and the label is not
     * updated.
     */
    private var pauseOpenCountDown = false

    /**
     * Caller-supplied exit callbacks. All but gotoMemberRunnable run from callDismiss after the
     * matching action stores them in runnable.
     */
    var openRunnable: Runnable? = null
    var openTimeOutRunnable: Runnable? = null
    var closeRunnable: Runnable? = null
    var gotoMemberRunnable: Runnable? = null
    var backPressedRunnable: Runnable? = null
    /**
     * Read in init, so it must be set before the dialog is first shown to affect cancelability.
     */
    var enableBackPressedCancel = false

    /**
     * Pending exit callback. The last assignment before dismissal wins, and null means nothing
     * runs.
     */
    private var runnable: Runnable? = null


    /**
     * Unless enableStartOpenTimber(true) was called first, this only hides the timer label.
     * Otherwise a non-null config replaces countDownTotalSecond. A total of zero or less hides the
     * label. A positive total shows its whole seconds and starts ticking, but only if the label
     * exists in this layout.
     */
    fun checkStartOpenTimber() {
        if (isEnableStartOpenTimber) {
            DataCenter.getInstance().getFastAdConfig { config: UserProfile.FastAdConfig? ->
                config?.let {
                    countDownTotalSecond = it.redPacketAutoOpenSec
                }

                if (countDownTotalSecond > 0) {
                    timberTv?.let { timber ->
                        timber.visibility = View.VISIBLE
                        timber.text = "${countDownTotalSecond.toInt()}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                        startOpenTimber()
                    }
                } else {
                    timberTv?.let { timber ->
                        timber.visibility = View.GONE
                    }
                }
            }
        } else {
            timberTv?.visibility = View.GONE
        }


    }

    /**
     * 开场倒计时
     */
    private fun startOpenTimber() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        openTimberDisposable = Observable.interval(1L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (!pauseOpenCountDown) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownSecond
                    // Remaining time is total minus one minus ticks counted, because the first
                    // tick comes a second after the label showed the full total. With a total of
                    // 5, ticks show 4, 3, 2, 1, then 0, which ends the countdown after five
                    // seconds. A total of 5.5 first shows 5, then (5.5-1-0).toInt() = 4.
                    val second = (countDownTotalSecond - 1 - countDownSecond).toInt()
                    timberTv?.let { timber ->
                        timber.text = "${second}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                    }
                    if (second <= 0) {
                        // Disposed before dismiss so no further tick fires. runnable is set before
                        // dismiss so callDismiss runs the timeout callback.
                        openTimberDisposable?.dispose()
                        runnable = openTimeOutRunnable
                        dismiss()
                        return@subscribe
                    }

                    countDownSecond++
                }

            }
    }

    /**
     * Stops the countdown on every dismissal path, then runs the stored exit callback after the
     * base dismissal work.
     */
    override fun callDismiss() {
        super.callDismiss()
        openTimberDisposable?.dispose()
        runnable?.run()
    }

    /**
     * 启用开场倒计时
     */
    fun enableStartOpenTimber(enable: Boolean) {
        isEnableStartOpenTimber = enable
    }


    override fun getLayoutResource(): Int {
        return if (style == 2) {
            R.layout.gz_drama_un_lock_drama_dialog2
        } else if (style == 3) {
            R.layout.gz_drama_un_lock_drama_dialog3
        } else if (style == 4) {
            R.layout.gz_drama_un_lock_drama_dialog4
        } else if (style == 7) {
            R.layout.gz_drama_un_lock_drama_dialog7
        } else {
            R.layout.gz_drama_un_lock_drama_dialog
        }

    }

    /**
     * Reward line text. Null leaves that line untouched, and empty uses a fixed text. Any other
     * value is wrapped in a prefix and suffix and rendered as HTML. It must be set before onStart.
     */
    var addBalance: String? = null
    /**
     * Stores the data and style before show(), so getLayoutResource, init and onStart read the new
     * values when the dialog builds and starts. The countdown check comes after show().
     */
    fun show(dramaItem: DramaItem?, episode: DramaItem.Episode?, style: Int) {
        this.dramaItem = dramaItem
        this.episode = episode
        this.style = style
        show()
        checkStartOpenTimber()
    }

    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null
    override fun init() {
        super.init()
        // Back cancels the dialog only if enableBackPressedCancel was true at this point. Touches
        // outside never cancel it.
        if (enableBackPressedCancel) {
            setCancelable(true)

        } else {
            setCancelable(false)
        }
        setCanceledOnTouchOutside(false)
        // Text set per style. Style 8 also swaps the open button image. Style 7 has its own layout
        // but falls through to the default texts.
        if (style == 2) {
            tvUnlockTitle1?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            tvUnlockTitle2?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            tvSubTitle?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else if (style == 3) {
            tvUnlockTitle1?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            tvUnlockTitle2?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        } else if (style == 4) {
            tvTitle?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            tvSubTitle?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else if (style == 8) {
            tvUnlockTitle1?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            tvUnlockTitle2?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            tvSubTitle?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            ivOpen?.setImageResource(R.drawable.drama_unlock_drama_dialog_open7)
        } else {
            tvUnlockTitle1?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            tvUnlockTitle2?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            tvSubTitle?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        }

        findViewById<View>(R.id.iv_open)?.setOnClickListener { v: View? ->
            runnable = openRunnable

            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)

        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener { v: View? ->
            runnable = closeRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // The member button runs its callback directly without dismissing. Clearing runnable means
        // a later dismissal runs nothing unless another action sets it.
        findViewById<View>(R.id.iv_member)?.setOnClickListener { v: View? ->
            runnable = null
            gotoMemberRunnable?.run()

            SensorsDataAutoTrackHelper.trackViewOnClick(v)

        }


        DataCenter.getInstance().getGlobalAdAwardTicket {
            tvUnlockitle?.text = "$it"
        }
    }

    override fun onBackPressed() {
        // Stored before super, so that if the base cancels the dialog, callDismiss runs the back
        // callback.
        runnable = backPressedRunnable
        super.onBackPressed()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        var title = dramaItem?.title
        title?.let {
            // Titles longer than 8 characters are cut to the first 7 plus a suffix; a 10-character
            // title keeps 7.
            if (it.length > 8) {
                title = it.substring(0, 7) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
        var canGetMoney: String? = null
        if (addBalance != null) {
            canGetMoney = if (addBalance == "") {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalance + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            if (canGetMoneyTv != null) {
                canGetMoneyTv?.text = Html.fromHtml(canGetMoney)
            }
            if (canGetMoneyTv != null) {
                canGetMoneyTv?.visibility = View.VISIBLE
            }
        }

        // Joins the title and episode label with a space.
        if (tvTitleContent != null) {
            tvTitleContent?.text = title + " " + episode?.label
        }
    }

    /**
     * 暂停开场倒计时
     */
    fun pauseOpenTimber() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        // Only flips the flag while the timer keeps ticking. After resume, the next tick continues
        // from the same count, so paused time is not deducted.
        pauseOpenCountDown = true
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
    }

    /**
     * 恢复开场倒计时
     */
    fun resumeOpenTimber() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        pauseOpenCountDown = false
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
    }
}
