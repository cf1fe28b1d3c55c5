/*
 * Shows two reward counter rows and animates them when a MovieTicketBalanceBean arrives through
 * updateBalance. Which row shows tickets, balance or experience depends on the operate mode and on
 * the UserUtil checks of the new-user red pocket value. animateReward fades a row in, counts its
 * number up, pulses its icon, slides a "+amount" tip and then fades the row out. If an overlay
 * container is passed in, copies of the icons fly from the given start bounds onto the counter
 * icons. runningAnimators holds the animation set for each row and tip, so a new reward on the
 * same view cancels the old one, and detaching cancels them all.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.BalanceChangeEvent
import unnamed.IBalanceView
import unnamed.MovieTicketBalanceBean
import unnamed.DecimalUtils
import unnamed.StringDecoder
import unnamed.ViewBounds

class DramaBalanceView1 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), IBalanceView {

    /**
     * Keyed by the animated view, either a number layout or an add tip. animateReward cancels the
     * stored set before replacing it, so two animations never write to the same view at once.
     */
    private val runningAnimators = HashMap<View, AnimatorSet>()
    /**
     * 64dp converted to pixels with the system display metrics, computed once. It is the start
     * offset of the add tip's upward slide.
     */
    private val dp64 by lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64f, Resources.getSystem().displayMetrics)
    }
    /**
     * Each view lookup is lazy and runs on first access, so none of these may be read before the
     * inflate in init; a lookup run earlier would find nothing and that result would stay cached.
     */
    private val ticketNumLayout: ViewGroup by lazy {
        findViewById(R.id.ll_ticket_num)
    }
    private val ticketNumIcon: ImageView by lazy {
        findViewById(R.id.iv_ticket_num)
    }
    private val ticketNumText: TextView by lazy {
        findViewById(R.id.tv_ticket_num)
    }
    private val ticketNumUnitText: TextView by lazy {
        findViewById(R.id.tv_ticket_num_unit)
    }
    private val balanceNumLayout: ViewGroup by lazy {
        findViewById(R.id.ll_balance_num)
    }
    private val balanceAddTip: View by lazy {
        findViewById(R.id.ll_balance_add_tip)
    }
    private val expAddTip: View  by lazy {
        findViewById(R.id.ll_exp_add_tip)
    }
    private val expAddIcon: ImageView by lazy {
        findViewById(R.id.iv_exp_add)
    }
    private val expAddText: TextView by lazy {
        findViewById(R.id.tv_exp_add)
    }
    private val expAddUnitText: TextView by lazy {
        findViewById(R.id.tv_exp_add_unit)
    }
    private val balanceAddUnitText: TextView by lazy {
        findViewById(R.id.tv_balance_add_unit)
    }
    private val balanceAddIcon: ImageView by lazy {
        findViewById(R.id.iv_balance_add)
    }
    private val balanceNumIcon: ImageView by lazy {
        findViewById(R.id.iv_balance_num)
    }
    private val balanceNumText: TextView by lazy {
        findViewById(R.id.tv_balance_num)
    }
    private val balanceNumUnitText: TextView by lazy {
        findViewById(R.id.tv_balance_num_unit)
    }
    private val balanceAddText: TextView by lazy {
        findViewById(R.id.tv_balance_add)
    }

    private val aniLeftView: View by lazy {
        findViewById(R.id.iv_ani_left)
    }

    private val aniRightView: View by lazy {
        findViewById(R.id.iv_ani_right)
    }

    /**
     * Its bounds replace the red pocket start position when redPocketFromCenter is set in the
     * new-user-code branch of updateBalance.
     */
    private val aniCenterView: View by lazy {
        findViewById(R.id.iv_ani_center)
    }

    init {
        // Inflation must come before the unit label writes below, because those writes are the
        // first access of the lazy lookups.
        inflate(context, R.layout.gz_drama_balance_1, this)
        ticketNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expAddUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceAddUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * The animator helpers below each write the current animated value to one property; the cast
     * to Float holds because every animator using them is built with ofFloat.
     */
    private fun fadeOutAlpha(view: View, animation: ValueAnimator) {
        view.setAlpha((animation.getAnimatedValue()) as Float)
    }

    /**
     * The same animated value goes to both axes, so the icon grows and shrinks evenly around its
     * pivot.
     */
    private fun pulseScale(icon: View, animation: ValueAnimator) {
        icon.setScaleX((animation.getAnimatedValue()) as Float)
        icon.setScaleY((animation.getAnimatedValue()) as Float)
    }

    private fun fadeInAlpha(view: View, animation: ValueAnimator) {
        view.setAlpha((animation.getAnimatedValue()) as Float)
    }

    private fun fadeInTip(view: View, animation: ValueAnimator) {
        view.setAlpha((animation.getAnimatedValue()) as Float)
    }

    private fun fadeOutTip(view: View, animation: ValueAnimator) {
        view.setAlpha((animation.getAnimatedValue()) as Float)
    }

    private fun slideTipY(view: View, animation: ValueAnimator) {
        view.setTranslationY((animation.getAnimatedValue()) as Float)
    }

    // Counts up from textOld by the animated fraction of textAdd, keeping the length of textOld
    private fun animateCounterText(
        textOld: String,
        textAdd: String,
        textView: TextView,
        textUnit: String,
        ani: ValueAnimator
    ) {
        // The partial amount is textAdd times the fraction. For example, textOld "10", textAdd "5"
        // and fraction 0.5 give 5 × 0.5 = 2.5, and if the sum is formatted as "12.5" it is cut
        // back to "12".
        var target = DecimalUtils.addAndFormat(textOld, DecimalUtils.multiplyBig(textAdd, ani.animatedValue.toString()).toString())
        val diff = textOld.length - target.length
        // When the formatted sum is shorter than textOld, trailing "0" characters are appended
        // until the lengths match.
        if (diff > 0) {
            for (i in 0 until diff) {
                target += "0"
            }
        } else {
            // This branch runs only when target is at least as long as textOld, so the substring
            // end is always in range; when the lengths are equal it leaves target unchanged.
            target = target.substring(0, textOld.length)
        }
        textView.text = target + textUnit
    }

    /**
     * Plays one reward on a row. On the number layout, four animators run together: a 150ms
     * fade-in, an icon pulse from 500ms to 700ms, a 200ms count-up from oldNum by addNum, and a
     * fade-out from 1800ms to 1950ms. The optional tip plays its own sequence from 400ms to
     * 1600ms. Both sets are stored under their view in runningAnimators.
     */
    private fun animateReward(
        numLayout: View,
        numIcon: View,
        numView: TextView,
        oldNum: String,
        addNum: String,
        addTip: View?,
        unit: String
    ) {
        // A set still running for this layout from an earlier call is cancelled so that it stops
        // writing alpha, scale or text before the new set takes over.
        var animatorTip = runningAnimators[numLayout]
        animatorTip?.cancel()
        animatorTip = AnimatorSet()
        // Visibility is set here and never reset; after the fade-out the layout stays VISIBLE with
        // alpha 0.
        numLayout.setVisibility(View.VISIBLE)
        animatorTip.playTogether(
            ValueAnimator.ofFloat(0f, 1f).apply {
                //early period fade in
                interpolator = LinearInterpolator()
                duration = 150
                addUpdateListener {
                    fadeInAlpha(numLayout, it)
                }
            },
            ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                //pulse
                interpolator = LinearInterpolator()
                // With 1f, 1.2f, 1f over 100ms and one repeat, the icon pulses twice, from 500ms
                // to 700ms.
                repeatCount = 1
                startDelay = 500
                duration = 100
                addUpdateListener {
                    pulseScale(numIcon, it)
                }
            },
            ValueAnimator.ofFloat(0f, 1f)
                .apply {
                    interpolator = LinearInterpolator()
                    duration = 200
                    addListener(
                        object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                // The count-up shows truncated partial sums, so when it ends the
                                // exact sum of oldNum and addNum is written once.
                                numView.text = DecimalUtils.addAndFormat(oldNum, addNum) + unit
                            }
                        })
                    addUpdateListener {
                        animateCounterText(oldNum, addNum, numView, unit, it)
                    }
                },
            ValueAnimator.ofFloat(1f, 0f)
                .apply {
                    interpolator = LinearInterpolator()
                    // With the delay, the fade-out runs from 1800ms to 1950ms, which leaves the
                    // final number readable for about 1.6 seconds.
                    startDelay = 1800
                    duration = 150
                    addUpdateListener {
                        fadeOutAlpha(numLayout, it)
                    }
                }
        )
        runningAnimators[numLayout] = animatorTip
        animatorTip.start()
        // When addTip is null, only the number row animates.
        if (addTip != null) {
            addTip.alpha = 0F
            addTip.visibility = View.VISIBLE
            // Alpha 0 and the 64dp offset are set before the 400ms start delay, so the tip is
            // hidden and already at its low start point while it waits.
            addTip.translationY = dp64
            val addTipAnimator = runningAnimators[addTip]
            addTipAnimator?.cancel()

            // Played in order: a 100ms fade-in, a 1000ms slide from dp64 up to 0, then a 100ms
            // fade-out, so the tip ends at its layout position with alpha 0.
            val parentAniSet = AnimatorSet()
            parentAniSet.playSequentially(
                ValueAnimator.ofFloat(0f, 1f).apply {
                    //early period fade in
                    interpolator = LinearInterpolator()
                    duration = 100
                    addUpdateListener {
                        fadeInTip(addTip, it)
                    }
                },
                ValueAnimator.ofFloat(dp64, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 1000
                    addUpdateListener {
                        slideTipY(addTip, it)
                    }
                },
                ValueAnimator.ofFloat(1f, 0f)
                    .apply {
                        interpolator = LinearInterpolator()
                        duration = 100
                        addUpdateListener {
                            fadeOutTip(addTip, it)
                        }
                    }
            )
            // The 400ms delay starts the tip after the row has faded in and the count-up has
            // finished at 200ms.
            parentAniSet.startDelay = 400
            runningAnimators[addTip] = parentAniSet
            parentAniSet.start()
        }
    }

    /**
     * Fills the rows from the bean and starts their reward animations. It also works out a fly
     * target for the moving icon (ivTicketNumPositon) and one for the red pocket
     * (ivBalanceNumPositon). A target is set to null when its amount is not positive, and that
     * skips the matching flying copy. All of this runs inside the getOperateMode callback.
     */
    override fun updateBalance(
        flAni: ViewGroup?,
        ivMoveTickectLocation: IntArray?,
        redPocketLocation: IntArray?,
        movieTicketBalanceBean: MovieTicketBalanceBean
    ) {
        // The event is posted before the mode lookup, whatever the amounts are.
        if (movieTicketBalanceBean.needPostEvent) {
            EventBus.getDefault().post(BalanceChangeEvent())
        }
        // A local var copy, so the new-user-code branch can switch the red pocket start to the
        // center view without changing the parameter.
        var ivRedPocketLocation = redPocketLocation
        movieTicketBalanceBean.apply {
            OperateModeUtil.getInstance().getOperateMode { mode ->
                var ivTicketNumPositon: IntArray? = null
                var ivBalanceNumPositon: IntArray? = null
                // Modes 4 and 5 take the last branch, where the ticket row shows the balance and
                // the balance row shows experience.
                if (mode != 4 && mode != 5) {
                    // These starting targets cross the rows. Only the new-user-code branch below
                    // keeps them, where the ticket row shows the balance, so the red pocket flies
                    // to the ticket icon.
                    ivBalanceNumPositon = ViewBounds.getWindowBounds(ticketNumIcon)
                    ivTicketNumPositon = ViewBounds.getWindowBounds(balanceNumIcon)
                    val newUserRedPocketValue =
                        DataCenter.getDataCenter().getNewUserRedPocketValue()
                    // Only when none of the six UserUtil checks match does each row show its own
                    // quantity, tickets in the ticket row and balance in the balance row.
                    if (!UserUtil.isUserCode1005(newUserRedPocketValue)
                        && !UserUtil.isUserCode1106(newUserRedPocketValue)
                        && !UserUtil.isUserCode1107(newUserRedPocketValue)
                        && !UserUtil.isUserCode1108(newUserRedPocketValue)
                        && !UserUtil.isUserCode1101(newUserRedPocketValue)
                        && !UserUtil.isUserCode1104(newUserRedPocketValue)
                    ) {
                        ivTicketNumPositon = ViewBounds.getWindowBounds(ticketNumIcon)
                        ivBalanceNumPositon = ViewBounds.getWindowBounds(balanceNumIcon)
                        balanceNumText.text = balance.toString()
                        balanceNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        balanceAddText.text = "+$balanceAddAmount"
                        balanceAddUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        balanceAddText.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        balanceNumIcon.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                        ticketNumIcon.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                        expAddIcon.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                        expAddText.text = "+$ticketAdd"
                        expAddUnitText.visibility = View.VISIBLE
                        // The row starts at the pre-reward value; for example, ticketNum 12 and
                        // ticketAdd 3 show "9", and animateReward then counts it up to 12 with a
                        // "+3" tip.
                        ticketNumText.text = (ticketNum - ticketAdd).toString()
                        ticketNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        if (movieTicketBalanceBean.ticketAdd > 0) {
                            animateReward(
                                ticketNumLayout,
                                ticketNumIcon,
                                ticketNumText,
                                (ticketNum - ticketAdd).toString(),
                                ticketAdd.toString(),
                                expAddTip,
                                ""
                            )
                        } else {
                            // With no tickets added, the moving ticket copy is skipped.
                            ivTicketNumPositon = null
                        }
                        if (movieTicketBalanceBean.balanceAddAmount > 0.0) {
                            // The start value is balance minus balanceAddAmount, so the count-up
                            // ends on the current balance.
                            animateReward(
                                balanceNumLayout,
                                balanceNumIcon,
                                balanceNumText,
                                DecimalUtils.formatDouble(DecimalUtils.subtractDouble(balance, balanceAddAmount).toDouble()),
                                DecimalUtils.formatDouble(balanceAddAmount),
                                balanceAddTip,
                                ""
                            )
                        } else {
                            ivBalanceNumPositon = null
                        }
                    } else {
                        // New-user-code branch: the ticket row and its tip show the balance with
                        // the red pocket icon, and the balance row is left as it is.
                        ticketNumIcon.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                        expAddIcon.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                        ticketNumText.text = balance.toString()
                        ticketNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        expAddText.text = "+$balanceAddAmount"
                        expAddUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // In this branch the moving ticket never flies, while the red pocket still
                        // targets the ticket icon bounds taken above.
                        ivTicketNumPositon = null
                        if (movieTicketBalanceBean.balanceAddAmount > 0.0) {
                            animateReward(
                                ticketNumLayout,
                                ticketNumIcon,
                                ticketNumText,
                                DecimalUtils.formatDouble(DecimalUtils.subtractDouble(balance, balanceAddAmount).toDouble()),
                                DecimalUtils.formatDouble(balanceAddAmount),
                                expAddTip,
                                ""
                            )
                        } else {
                            ivBalanceNumPositon = null
                        }
                        // The red pocket then starts from the center view's bounds instead of the
                        // passed-in location.
                        if (redPocketFromCenter) {
                            ivRedPocketLocation = ViewBounds.getWindowBounds(aniCenterView)
                        }
                    }
                } else {
                    // Modes 4 and 5: the red pocket targets the ticket icon, which now shows the
                    // balance, and the moving icon targets the balance row, which now shows
                    // experience.
                    ivBalanceNumPositon = ViewBounds.getWindowBounds(ticketNumIcon)
                    ivTicketNumPositon = ViewBounds.getWindowBounds(balanceNumIcon)
                    ticketNumIcon.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                    expAddIcon.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                    ticketNumText.text = balance.toString()
                    ticketNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    expAddText.text = "+$balanceAddAmount"
                    expAddUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    balanceNumIcon.setImageResource(R.drawable.hh_drama_detail_exp)
                    balanceAddIcon.setImageResource(R.drawable.hh_drama_detail_exp)
                    balanceAddText.text = "+$expAdd"
                    balanceAddText.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    // The experience row starts at expNum minus expAdd and counts up to expNum;
                    // the unit labels are cleared because this row shows a bare number.
                    balanceNumText.text = (expNum - expAdd).toString()
                    balanceNumUnitText.text = ""
                    balanceAddUnitText.text = ""
                    if (movieTicketBalanceBean.expAdd > 0L) {
                        animateReward(
                            balanceNumLayout,
                            balanceNumIcon,
                            balanceNumText,
                            (expNum - expAdd).toString(),
                            expAdd.toString(),
                            balanceAddTip,
                            ""
                        )
                    } else {
                        // Without experience gained, the moving icon, which shows the experience
                        // drawable in these modes, does not fly.
                        ivTicketNumPositon = null
                    }
                    if (movieTicketBalanceBean.balanceAddAmount > 0.0) {
                        animateReward(
                            ticketNumLayout,
                            ticketNumIcon,
                            ticketNumText,
                            DecimalUtils.formatDouble(DecimalUtils.subtractDouble(balance, balanceAddAmount).toDouble()),
                            DecimalUtils.formatDouble(balanceAddAmount),
                            expAddTip,
                            ""
                        )
                    } else {
                        ivBalanceNumPositon = null
                    }
                }
                // The flying copies are built only when an overlay container is given.
                flAni?.apply {
                    // Flies copies of the icons from their start positions onto the counters
                    fun startIvMoveTickectBalanceAni(delay: Long) {
                        if (ivMoveTickectLocation != null && ivTicketNumPositon != null) {
                            // The mode is read again here only to choose the copy's drawable: the
                            // ticket drawable normally, the experience drawable in modes 4 and 5.
                            OperateModeUtil.getInstance().getOperateMode { currentMode ->
                                val ivMoveTicket = ImageView(this@apply.context)
                                val ticketNumPositon = ivTicketNumPositon!!
                                // Bounds arrays are read as x, y, width and height at indices 0 to
                                // 3; the copy takes the start's size.
                                val params = FrameLayout.LayoutParams(ivMoveTickectLocation[2], ivMoveTickectLocation[3])
                                ivMoveTicket.scaleType = ImageView.ScaleType.FIT_XY
                                if (currentMode != 4 && currentMode != 5) {
                                    ivMoveTicket.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                                } else {
                                    ivMoveTicket.setImageResource(R.drawable.hh_drama_detail_exp)
                                }
                                this@apply.addView(ivMoveTicket, params)
                                val startX = ivMoveTickectLocation[0].toFloat()
                                // The copy is centered on the target icon. For example, a start
                                // width of 100 and a target at x 500 with width 40 give endX = 500
                                // − (100 − 40) / 2 = 470, so both centers sit at 520.
                                val endX = ticketNumPositon[0] - (ivMoveTickectLocation[2] - ticketNumPositon[2]) / 2f
                                val startY = ivMoveTickectLocation[1].toFloat()
                                val endY = ticketNumPositon[1] - (ivMoveTickectLocation[3] - ticketNumPositon[3]) / 2f
                                // The copies are placed by translation alone, so the bounds values
                                // are used directly as offsets inside flAni.
                                ivMoveTicket.translationX = startX
                                ivMoveTicket.translationY = startY
                                val moveAniSet = AnimatorSet()
                                moveAniSet.playTogether(
                                    ValueAnimator.ofFloat(startX, endX).apply {
                                        // X overshoots while Y moves linearly, which bends the
                                        // path near the target; the copy shrinks to scale 0 over
                                        // the same 800ms.
                                        interpolator = OvershootInterpolator()
                                        duration = 800
                                        addUpdateListener {
                                            ivMoveTicket.translationX = it.animatedValue as Float
                                        }
                                    },
                                    ValueAnimator.ofFloat(startY, endY).apply {
                                        interpolator = LinearInterpolator()
                                        duration = 800
                                        addUpdateListener {
                                            ivMoveTicket.translationY = it.animatedValue as Float
                                        }
                                    },
                                    ValueAnimator.ofFloat(1f, 0f).apply {
                                        interpolator = LinearInterpolator()
                                        duration = 800
                                        addUpdateListener {
                                            ivMoveTicket.scaleX = it.animatedValue as Float
                                            ivMoveTicket.scaleY = it.animatedValue as Float
                                        }
                                    }
                                )
                                moveAniSet.startDelay = delay
                                moveAniSet.start()
                            }
                        }
                        // The red pocket copy flies the same way over 500ms, from its start bounds
                        // to the balance target.
                        if (ivRedPocketLocation != null && ivBalanceNumPositon != null) {
                            // The locals are vars captured by the callback and by this local
                            // function, so they need the non-null assertions even after the null
                            // checks.
                            val redPocketStart = ivRedPocketLocation!!
                            val balanceNumPositon = ivBalanceNumPositon!!
                            val ivRedPocket = ImageView(this@apply.context)
                            val params = FrameLayout.LayoutParams(redPocketStart[2], redPocketStart[3])
                            ivRedPocket.scaleType = ImageView.ScaleType.FIT_XY
                            ivRedPocket.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                            this@apply.addView(ivRedPocket, params)
                            val startX = redPocketStart[0].toFloat()
                            val endX = balanceNumPositon[0] - (redPocketStart[2] - balanceNumPositon[2]) / 2f
                            val startY = redPocketStart[1].toFloat()
                            val endY = balanceNumPositon[1] - (redPocketStart[3] - balanceNumPositon[3]) / 2f
                            ivRedPocket.translationX = startX
                            ivRedPocket.translationY = startY
                            val redPocketAniSet = AnimatorSet()
                            redPocketAniSet.playTogether(
                                ValueAnimator.ofFloat(startX, endX).apply {
                                    interpolator = OvershootInterpolator()
                                    duration = 500
                                    addUpdateListener {
                                        ivRedPocket.translationX = it.animatedValue as Float
                                    }
                                },
                                ValueAnimator.ofFloat(startY, endY).apply {
                                    interpolator = LinearInterpolator()
                                    duration = 500
                                    addUpdateListener {
                                        ivRedPocket.translationY = it.animatedValue as Float
                                    }
                                },
                                ValueAnimator.ofFloat(1f, 0f).apply {
                                    interpolator = LinearInterpolator()
                                    duration = 500
                                    addUpdateListener {
                                        ivRedPocket.scaleX = it.animatedValue as Float
                                        ivRedPocket.scaleY = it.animatedValue as Float
                                    }
                                }
                            )
                            redPocketAniSet.startDelay = delay
                            redPocketAniSet.start()
                        }
                    }
                    // Copies added by an earlier call stay in flAni until this clears them; they
                    // are not removed when their animations end.
                    removeAllViews()
                    // Three calls 100ms apart launch three overlapping copies of each icon, which
                    // gives a short trail.
                    startIvMoveTickectBalanceAni(0L)
                    startIvMoveTickectBalanceAni(100L)
                    startIvMoveTickectBalanceAni(200L)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels every set stored for the rows and tips. The flying-copy sets are not kept in
        // this map.
        runningAnimators.onEach {
            it.key
            it.value.cancel()
        }
    }

    /**
     * Returns false on every call and does nothing else.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * reset, onVisibilityChanged and refresh have empty bodies, so the texts and any running
     * animations stay as they are.
     */
    override fun reset() {

    }

    override fun onVisibilityChanged(visible: Boolean) {

    }

    override fun refresh() {

    }
}
