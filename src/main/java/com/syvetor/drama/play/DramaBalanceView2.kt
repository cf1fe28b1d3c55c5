/*
 * Shows a balance row and a ticket/exp row at the top of the drama player, fills them from
 * DataCenter and UserCenter, and animates reward arrivals. For a reward, updateBalance toggles the
 * guide overlay, picks the start bounds and hands off to applyTicketBalance. That method writes
 * the new texts, pulses each row and its floating "+n" tip through animateBalanceChange, and
 * starts three staggered waves of flying icons through startFlyAnimations. Count and tip
 * animations are kept per view in animatorSets, so a newer update cancels the older one and
 * detaching cancels them all. refresh binds the avatar and withdraw clicks, and showWithdrawHint
 * spells an amount in digit images that fade out after three seconds.
 */
package com.syvetor.drama.play

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.datacenter.UserCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView
import unnamed.BalanceCallback
import unnamed.DecimalUtils
import unnamed.DimenUtil
import unnamed.FlyAnimHolder
import unnamed.MovieTicketBalanceBean
import unnamed.RequestManagerProvider
import unnamed.StoreSourceChecker
import unnamed.StringDecoder
import unnamed.ViewBounds

/**
 * Implements BalanceCallback, so the callers drive it through refresh, updateBalance,
 * showWithdrawHint, setWithdrawEnabled and onBackPressed rather than through its private helpers.
 */
class DramaBalanceView2 : FrameLayout, BalanceCallback {

    /**
     * Vertical start offset of a "+n" tip; the tip rises from this offset to its resting place.
     */
    private val dp64: Float by lazy {
        DimenUtil.getDimen(R.dimen.gz_dp_64).toFloat()
    }
    /**
     * Running AnimatorSet per view, keyed by a row view or a tip view; a new animation for a key
     * cancels the stored one first, and onDetachedFromWindow cancels every stored set.
     */
    private val animatorSets = HashMap<View, AnimatorSet>()

    /**
     * These lazy lookups resolve on first access, which has to come after View.inflate in the
     * constructor has added the layout.
     */
    private val llTicketNum: ViewGroup by lazy {
        findViewById(R.id.ll_ticket_num)
    }
    private val ivTicketNum: ImageView by lazy {
        findViewById(R.id.iv_ticket_num)
    }
    private val tvTicketNum: TextView by lazy {
        findViewById(R.id.tv_ticket_num)
    }
    private val llBalanceNum: ViewGroup by lazy {
        findViewById(R.id.ll_balance_num)
    }
    private val llBalanceAddTip: View by lazy {
        findViewById(R.id.ll_balance_add_tip)
    }
    private val llExpAddTip: View by lazy {
        findViewById(R.id.ll_exp_add_tip)
    }
    private val ivExpAdd: ImageView by lazy {
        findViewById(R.id.iv_exp_add)
    }
    private val tvExpAdd: TextView by lazy {
        findViewById(R.id.tv_exp_add)
    }
    private val tvBalanceAddUnit: TextView by lazy {
        findViewById(R.id.tv_balance_add_unit)
    }
    private val ivBalanceAdd: ImageView by lazy {
        findViewById(R.id.iv_balance_add)
    }
    private val ivBalanceNum: ImageView by lazy {
        findViewById(R.id.iv_balance_num)
    }
    private val tvBalanceNum: TextView by lazy {
        findViewById(R.id.tv_balance_num)
    }
    private val tvBalanceNumUnit: TextView by lazy {
        findViewById(R.id.tv_balance_num_unit)
    }
    private val tvBalanceAdd: TextView by lazy {
        findViewById(R.id.tv_balance_add)
    }
    private val userHeadIv:ImageView by lazy {
        findViewById(R.id.user_head_iv)
    }

    private val withdrawals: TextView by lazy {
        findViewById(R.id.withdrawals)
    }

    private val tvTicketTitle: TextView by lazy {
        findViewById(R.id.tv_ticket_title)
    }

    private val tvNextWithdrawHintLeft: TextView by lazy {
        findViewById(R.id.tv_next_withdraw_hint_left)
    }
    private val tvNextWithdrawHintRight: TextView by lazy {
        findViewById(R.id.tv_next_withdraw_hint_right)
    }
    private val rlNextWithdrawHint: ViewGroup by lazy {
        findViewById(R.id.rl_next_withdraw_hint)
    }
    private val llNextWithdrawHintMiddle: LinearLayout by lazy {
        findViewById(R.id.ll_next_withdraw_hint_middle)
    }
    /**
     * Its visibility is the guide state that onBackPressed, the withdraw click and updateBalance
     * all read or set.
     */
    private val guideView2: GuideView2 by lazy {
        findViewById(R.id.guide_view2)
    }
    private val vBalanceNum: View by lazy {
        findViewById(R.id.v_balance_num)
    }
    private val fingerGuideView: LottieAnimationView by lazy {
        findViewById(R.id.finger_guide_view)
    }

    // 左右动画参考点 view，其坐标用作飞入动画的起止位置。
    private val ivAniLeft: View by lazy { findViewById(R.id.iv_ani_left) }
    private val ivAniRight: View by lazy { findViewById(R.id.iv_ani_right) }

    /**
     * Pixel sizes for the withdraw-hint digit images: 7dp wide for a '.', 14dp wide for anything
     * else, and 22dp tall.
     */
    private val dp7 = DimenUtil.getDimen(R.dimen.gz_dp_7)
    private val dp14 = DimenUtil.getDimen(R.dimen.gz_dp_14)
    private val dp22 = DimenUtil.getDimen(R.dimen.gz_dp_22)
    /**
     * Created once and then reused, so removeCallbacks in showWithdrawHint can find and drop the
     * pending fade-out.
     */
    private var hideHintRunnable: Runnable? = null
    /**
     * Set only by setWithdrawEnabled; while false, taps on the withdraw button do nothing.
     */
    private var withdrawEnabled = true
    /**
     * Written by refresh when the profile loads; while true, taps on the avatar return without
     * requesting user info.
     */
    private var hasAvatar = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.gz_drama_balance_2, this)

        // In operate mode 5 the ticket row is made INVISIBLE, which keeps its layout space;
        // applyTicketBalance can show it again when an exp reward arrives.
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            if (operateMode == 5) {
                llTicketNum.visibility = View.INVISIBLE
            } else {
                llTicketNum.visibility = View.VISIBLE
            }
        }

        // The unit and label texts come from StringDecoder at construction; applyTicketBalance and
        // refresh set the unit texts again later.
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawals.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvTicketTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvNextWithdrawHintLeft.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvNextWithdrawHintRight.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Built on first use, in startIntroAnimations, around the balance row with four dimension
     * values, and handed to guideView2.bindHolder.
     */
    private val flyHolder: FlyAnimHolder by lazy {
        FlyAnimHolder(
            llBalanceNum, intArrayOf(
                DimenUtil.getDimen(R.dimen.gz_dp_8),
                DimenUtil.getDimen(R.dimen.gz_dp_26),
                DimenUtil.getDimen(R.dimen.gz_dp_8),
                DimenUtil.getDimen(R.dimen.gz_dp_26)
            )
        )
    }

    /**
     * These four helpers copy a ValueAnimator's current Float value onto one view property; every
     * animator in this class is built with ofFloat, so the cast holds.
     */
    private fun applyTranslationY(view: View, valueAnimator: ValueAnimator) {
        view.translationY = valueAnimator.animatedValue as Float
    }

    private fun applyTranslationX(view: View, valueAnimator: ValueAnimator) {
        view.translationX = valueAnimator.animatedValue as Float
    }

    private fun applyScaleXY(view: View, animation: ValueAnimator) {
        view.scaleX = animation.animatedValue as Float
        view.scaleY = animation.animatedValue as Float
    }

    private fun applyAlpha(view: View, animation: ValueAnimator) {
        view.alpha = animation.animatedValue as Float
    }

    /**
     * When cl is null only the texts and icons are updated, with no animation. The sourceBound and
     * targetBound passed in are the start points of the two flights, and the window bounds of the
     * ticket and balance icons are their end points.
     */
    private fun applyTicketBalance(
        cl: ViewGroup?, sourceBound: IntArray?, targetBound: IntArray?, info: MovieTicketBalanceBean
    ) {
        // Bounds arrays are read as x, y, width and height at indices 0 to 3, as
        // startFlyAnimations uses them.
        var sourceBound1: IntArray? = ViewBounds.getWindowBounds(ivTicketNum)
        var targetBound1: IntArray? = ViewBounds.getWindowBounds(ivBalanceNum)

        this.tvBalanceNum.text = info.ticketBalance.toString()
        this.tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        this.tvBalanceAdd.text = "+${info.ticketAmount}"
        this.tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        this.tvBalanceAdd.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        this.ivBalanceNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)

        this.ivTicketNum.setImageResource(R.drawable.hh_drama_detail_exp)
        this.ivExpAdd.setImageResource(R.drawable.hh_drama_detail_exp)

        this.tvExpAdd.text = "+${info.expReward}"

        // The ticket text gets the ticket count here, while refresh writes the user level into the
        // same view.
        this.tvTicketNum.text = info.ticketNum.toString()

        if (cl != null) {
            // With no exp reward, nulling the ticket icon bounds turns off the ticket flight in
            // startFlyAnimations, because that flight needs a non-null end point.
            if (info.expReward > 0) {
                llTicketNum.visibility = View.VISIBLE
                // before is empty, so updateAnimatedText leaves the row text alone; only the icon
                // pulse and the exp tip run.
                animateBalanceChange(llTicketNum, ivTicketNum, null, "", info.expReward.toString(), llExpAddTip, "")
            } else {
                sourceBound1 = null
            }

            // With no pending amount, nulling the balance icon bounds turns off the red-pocket
            // flight.
            if (info.pendingAmount > 0) {
                // The count starts from the balance minus the reward and rises to it. For example,
                // with ticketBalance 12.5 and ticketAmount 0.5, it starts from the formatted 12.0.
                val frontNum = DecimalUtils.subtractBig(info.ticketBalance, info.ticketAmount)
                animateBalanceChange(
                    llBalanceNum,
                    ivBalanceNum,
                    tvBalanceNum,
                    DecimalUtils.formatDouble(frontNum.toDouble()),
                    info.ticketAmount,
                    llBalanceAddTip,
                    ""
                )
            } else {
                targetBound1 = null
            }

            // Flying images are added to cl and never removed once they land, so the images from
            // the previous reward are cleared here before the new waves start.
            cl.removeAllViews()

            // Three calls with delays of 0, 100 and 200 ms send three staggered copies of each
            // enabled icon. The third argument fills the parameter named targetBound1 with the
            // ticket icon bounds, and the sixth fills sourceBound1 with the balance icon bounds.
            startFlyAnimations(sourceBound, targetBound, sourceBound1, cl, cl, targetBound1, 0)
            startFlyAnimations(sourceBound, targetBound, sourceBound1, cl, cl, targetBound1, 100)
            startFlyAnimations(sourceBound, targetBound, sourceBound1, cl, cl, targetBound1, 200)
        }
    }

    /**
     * Plays a scale pulse on targetView together with a count-up on tvView. If tipView is given,
     * it also fades that tip in, slides it up and fades it out.
     */
    private fun animateBalanceChange(
        keyView: View,
        targetView: View,
        tvView: TextView?,
        before: String,
        value: String,
        tipView: View?,
        after: String
    ) {
        // Cancelling the older set for the same row stops two animators from writing the same
        // scale and text at once.
        if (animatorSets.containsKey(keyView)) {
            animatorSets[keyView]?.cancel()
        }
        val animatorSet = AnimatorSet()
        // The pulse goes 1 to 1.2 to 1 over 100 ms and, with repeatCount 1, plays twice. It begins
        // 500 ms in, so it ends at about 700 ms, while the 200 ms count-up runs from the start.
        val animatorScale =
            ValueAnimator.ofFloat(1f, 1.2f, 1f).setDuration(100)
        animatorScale.interpolator = LinearInterpolator()
        animatorScale.repeatCount = 1
        animatorScale.startDelay = 500
        animatorScale.addUpdateListener {
            applyScaleXY(targetView, it)
        }

        val animatorBalance =
            ValueAnimator.ofFloat(0f, 1f).setDuration(200)
        animatorBalance.interpolator = LinearInterpolator()
        // The count-up text comes from updateAnimatedText on each frame; BalanceTextListener is
        // attached as the animator listener as well.
        animatorBalance.addListener(BalanceTextListener(before, value, tvView, after))
        animatorBalance.addUpdateListener {
            updateAnimatedText(before, value, tvView, after, it)
        }


        animatorSet.playTogether(animatorScale, animatorBalance)
        animatorSets[keyView] = animatorSet
        animatorSet.start()

        if (tipView != null) {
            // The tip is made transparent and moved to its offset before the 400 ms start delay,
            // so it isn't shown at its resting place while it waits.
            tipView.alpha = 0f
            tipView.visibility = View.VISIBLE
            tipView.translationY = dp64
            if (animatorSets.containsKey(tipView)) {
                animatorSets[tipView]?.cancel()
            }

            val animatorTipSet = AnimatorSet()

            val animatorTipAlphaIn =
                ValueAnimator.ofFloat(0f, 1f).setDuration(100)
            animatorTipAlphaIn.interpolator = LinearInterpolator()
            animatorTipAlphaIn.addUpdateListener {
                applyAlpha(tipView, it)
            }

            val animatorTipTranslateY =
                ValueAnimator.ofFloat(dp64, 0f).setDuration(1000)
            animatorTipTranslateY.interpolator = LinearInterpolator()
            animatorTipTranslateY.addUpdateListener {
                applyTranslationY(tipView, it)
            }

            val animatorTipAlphaOut =
                ValueAnimator.ofFloat(1f, 0f).setDuration(100)
            animatorTipAlphaOut.interpolator = LinearInterpolator()
            animatorTipAlphaOut.addUpdateListener {
                applyAlpha(tipView, it)
            }

            // Timeline after the delay: 100 ms fade-in, 1000 ms rise from dp64 to 0, then 100 ms
            // fade-out, so the tip is gone about 1600 ms after the call.
            animatorTipSet.playSequentially(
                animatorTipAlphaIn,
                animatorTipTranslateY,
                animatorTipAlphaOut
            )
            animatorTipSet.startDelay = 400
            animatorSets[tipView] = animatorTipSet
            animatorTipSet.start()
        }
    }

    /**
     * Maps one character of a withdraw amount to a digit image; '.' and any other non-digit both
     * use the point image.
     */
    @DrawableRes
    private fun digitHintRes(c: Char): Int = when (c) {
        '0' -> R.drawable.drama_next_withdraw_hint_0
        '1' -> R.drawable.drama_next_withdraw_hint_1
        '2' -> R.drawable.drama_next_withdraw_hint_2
        '3' -> R.drawable.drama_next_withdraw_hint_3
        '4' -> R.drawable.drama_next_withdraw_hint_4
        '5' -> R.drawable.drama_next_withdraw_hint_5
        '6' -> R.drawable.drama_next_withdraw_hint_6
        '7' -> R.drawable.drama_next_withdraw_hint_7
        '8' -> R.drawable.drama_next_withdraw_hint_8
        '9' -> R.drawable.drama_next_withdraw_hint_9
        '.' -> R.drawable.drama_next_withdraw_hint_point
        else -> R.drawable.drama_next_withdraw_hint_point
    }

    /**
     * Shows before plus newAnim times the animated fraction, cut or padded to exactly before's
     * length. Nothing is written when before is empty.
     */
    private fun updateAnimatedText(
        beforeAnim: String,
        newAnim: String,
        textView: TextView?,
        afterAnim: String,
        animation: ValueAnimator
    ) {
        if (!TextUtils.isEmpty(beforeAnim)) {
            // The animated fraction passes through toString into the decimal helpers, so the sum
            // is built from strings and not by float adding.
            val animNum = DecimalUtils.multiplyBig(newAnim, animation.animatedValue.toString())
            val value =
                DecimalUtils.addAndFormat(beforeAnim, animNum.toString())
            var newValue = value
            // Length rule, for example with before "12.50" (5 chars): a sum of "14.0" is padded to
            // "14.00", and a sum of "14.005" is cut to "14.00". The text width stays fixed while
            // it counts.
            val diff = beforeAnim.length - value.length
            if (diff > 0) {
                for (i in 0 until diff) {
                    newValue += "0"
                }
            } else {
                newValue = value.substring(0, beforeAnim.length)
            }

            textView?.text = "${newValue}${afterAnim}"
        }
    }

    /**
     * 票券从 sourceBound 飞向 targetBound1，红包从 targetBound 飞向 sourceBound1。
     */
    private fun startFlyAnimations(
        sourceBound: IntArray?,
        targetBound: IntArray?,
        targetBound1: IntArray?,
        cl: ViewGroup,
        imageAnimLayer: ViewGroup,
        sourceBound1: IntArray?,
        startDelay: Long
    ) {
        if (sourceBound != null && targetBound1 != null) {
            // The ticket image is created in the operate-mode callback because the mode picks its
            // drawable: modes 4 and 5 use the exp icon, and any other mode uses the ticket icon.
            OperateModeUtil.getInstance().getOperateMode { mode ->
                val image = ImageView(cl.context)
                // The flying image takes the start view's size; its translation, not its layout
                // position, places it in the layer.
                val params =
                    FrameLayout.LayoutParams(sourceBound[2], sourceBound[3])
                image.scaleType = ImageView.ScaleType.FIT_XY
                if (mode == 4 || mode == 5) {
                    image.setImageResource(R.drawable.hh_drama_detail_exp)
                } else {
                    image.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                }
                imageAnimLayer.addView(image, params)
                val startX = sourceBound[0].toFloat()
                // Centers the start-sized image over the end view. For example, a 60 px wide image
                // flying to a 40 px target at x 300 ends at 290, which spans 290 to 350 with its
                // center at 320, the target's center.
                val endX = (targetBound1[0] - (sourceBound[2] - targetBound1[2]) / 2f).toFloat()
                val startY = sourceBound[1].toFloat()
                val endY = (targetBound1[1] - (sourceBound[3] - targetBound1[3]) / 2f).toFloat()
                image.translationX = startX
                image.translationY = startY

                val animatorFlySet = AnimatorSet()
                val animatorFlyTranslationX = ValueAnimator.ofFloat(startX, endX).setDuration(800)
                // A strong overshoot on X with linear Y makes the path swing past the end point
                // sideways before settling, while the scale shrinks to 0 over the same 800 ms.
                animatorFlyTranslationX.interpolator = OvershootInterpolator(20f)
                animatorFlyTranslationX.addUpdateListener {
                    applyTranslationX(image, it)
                }
                val animatorFlyTranslationY = ValueAnimator.ofFloat(startY, endY).setDuration(800)
                animatorFlyTranslationY.interpolator = LinearInterpolator()
                animatorFlyTranslationY.addUpdateListener {
                    applyTranslationY(image, it)
                }
                val animatorFlyScale = ValueAnimator.ofFloat(1f, 0f).setDuration(800)
                animatorFlyScale.interpolator = LinearInterpolator()
                animatorFlyScale.addUpdateListener {
                    applyScaleXY(image, it)
                }
                animatorFlySet.playTogether(
                    animatorFlyTranslationX,
                    animatorFlyTranslationY,
                    animatorFlyScale
                )
                // Only this delay differs between the three calls from applyTicketBalance, which
                // is what staggers the waves.
                animatorFlySet.startDelay = startDelay
                animatorFlySet.start()
            }

        }

        // The red-pocket flight uses the same centering math as the ticket flight but runs 500 ms
        // with a mild overshoot. It starts directly instead of in a callback, so its image is
        // added at once.
        if (targetBound != null && sourceBound1 != null) {
            val image = ImageView(cl.context)
            val params =
                FrameLayout.LayoutParams(targetBound[2], targetBound[3])
            image.scaleType = ImageView.ScaleType.FIT_XY
            image.setImageResource(R.drawable.hh_drama_detail_red_pocket)
            imageAnimLayer.addView(image, params)


            val startX = targetBound[0].toFloat()
            // These sets are not stored in animatorSets, so onDetachedFromWindow does not cancel
            // them.
            val endX = (sourceBound1[0] - (targetBound[2] - sourceBound1[2]) / 2f).toFloat()
            val startY = targetBound[1].toFloat()
            val endY = (sourceBound1[1] - (targetBound[3] - sourceBound1[3]) / 2f).toFloat()
            image.translationX = startX
            image.translationY = startY

            val animatorFlySet = AnimatorSet()
            val animatorFlyTranslationX =
                ValueAnimator.ofFloat(startX, endX).setDuration(500)
            animatorFlyTranslationX.interpolator = OvershootInterpolator(1f)
            animatorFlyTranslationX.addUpdateListener {
                applyTranslationX(image, it)
            }
            val animatorFlyTranslationY =
                ValueAnimator.ofFloat(startY, endY).setDuration(500)
            animatorFlyTranslationY.interpolator = LinearInterpolator()
            animatorFlyTranslationY.addUpdateListener {
                applyTranslationY(image, it)
            }
            val animatorFlyScale =
                ValueAnimator.ofFloat(1f, 0f).setDuration(500)
            animatorFlyScale.interpolator = LinearInterpolator()
            animatorFlyScale.addUpdateListener {
                applyScaleXY(image, it)
            }
            animatorFlySet.playTogether(
                animatorFlyTranslationX,
                animatorFlyTranslationY,
                animatorFlyScale
            )
            animatorFlySet.startDelay = startDelay
            animatorFlySet.start()

        }
    }

    /**
     * The result depends only on whether guideView2 is visible; the guide itself is left unchanged
     * here.
     */
    override fun onBackPressed(): Boolean {
        if (guideView2.visibility == View.VISIBLE) {
            return true
        }
        return false
    }

    /**
     * Cancels every count and tip set that is still stored, so none keep writing to views after
     * detach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animatorSets.forEach { entry ->
            entry.value.cancel()
        }
    }

    /**
     * Each call sets up the data loads again and sets the two click listeners again;
     * setOnClickListener replaces the previous listener, so calling it again adds none.
     */
    override fun refresh() {
        DataCenter.getInstance().getBalanceInfo { info ->
            this@DramaBalanceView2.tvBalanceNum.text = info.showBalance
            // Shows the server's showBalance string directly, unlike the count-up in
            // applyTicketBalance, which computes its value from ticketBalance and ticketAmount.
            this@DramaBalanceView2.tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        // The ticket text view is given the level here; the exp value is not used.
        DataCenter.getInstance().getUserExpAndLevel { exp, level ->
            this@DramaBalanceView2.tvTicketNum.text = level.toString()
        }

        UserCenter.instance.loadUserInfo(true) { profile ->
            if (profile != null) {
                // An empty or null headUrl means the default icon and hasAvatar false. Otherwise
                // userHeadUrl is loaded, or defaultHeadUrl when userHeadUrl is empty, cropped to a
                // circle.
                if (profile.headUrl == null || profile.headUrl.isEmpty()) {
                    hasAvatar = false
                    userHeadIv.setImageResource(R.drawable.drama_user_head_default_icon)
                } else {
                    hasAvatar = true
                    val requestManager = RequestManagerProvider.getRequestManager(userHeadIv.context)
                    val headType =
                        if (profile.userHeadUrl == null || profile.userHeadUrl.isEmpty()) profile.defaultHeadUrl else profile.userHeadUrl
                    requestManager.load(headType)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(userHeadIv)
                }
            }
        }

        // A user-info request is made only when no avatar is set.
        userHeadIv.setOnClickListener {
            if (hasAvatar) {
                return@setOnClickListener
            }
            var needRequestFromPrimary = true
            val destPkgName = ComponentManager.getInstance().getConfigProvider().getChannel()
            val fromPrimary = StoreSourceChecker.isFromPrimaryStore(context)
            // The request is skipped when the install comes from the primary store and the decoded
            // string equals the configured channel; in every other case requestUserInfo runs.
            if (fromPrimary && StringDecoder.decode(byteArrayOf(), byteArrayOf()) == destPkgName
            ) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                needRequestFromPrimary = false
            }
            if (needRequestFromPrimary) {
                UserCenter.instance.requestUserInfo(RefreshUserInfoCallback(this))
            }
        }
        // A tap needs withdrawEnabled and an Activity found from the view's context; otherwise it
        // is ignored.
        withdrawals.setOnClickListener {
            if (withdrawEnabled) {
                ActivityUtils.getActivityByContext(context)?.let {
                    // While the guide is showing, the no-guide withdraw route is opened and
                    // resetTicketHint ends the guide, so later taps take the default route.
                    if (guideView2.visibility == View.VISIBLE) {
                        DramaRouterPath.jumpToWithdrawNoGuide(it, true)
                        resetTicketHint()
                    } else {
                        DramaRouterPath.jumpToWithdrawDefault(it)
                    }
                }
            }
        }
    }

    /**
     * A null hint bean leaves the hint as it is. Otherwise the digit images are rebuilt and the
     * hint fades in over 300 ms, then fades out 3000 ms after the latest call.
     */
    override fun showWithdrawHint() {
        DataCenter.getInstance().nextBalanceCouldWithDrawInfo { hintBean ->
            if (hintBean != null) {
                val s = hintBean.amount
                val chars = s.toCharArray()

                // Clearing the old images first keeps a repeated call from appending a second
                // amount.
                llNextWithdrawHintMiddle.removeAllViews()
                for (c in chars) {
                    // For example, "1.5" becomes three images 14, 7 and 14dp wide, all 22dp tall.
                    val width = if (c == '.') dp7 else dp14
                    val hintView = ImageView(context)
                    val llp = LinearLayout.LayoutParams(width, dp22)
                    hintView.layoutParams = llp
                    hintView.scaleType = ImageView.ScaleType.FIT_XY
                    hintView.setImageResource(digitHintRes(c))
                    llNextWithdrawHintMiddle.addView(hintView)
                }

                if (hideHintRunnable == null) {
                    hideHintRunnable = Runnable {
                        rlNextWithdrawHint.animate().alpha(0f).setDuration(300).start()
                    }
                }

                // Dropping the pending fade-out before posting a new one restarts the 3000 ms
                // countdown on each call, so a quick repeat doesn't hide the new amount early.
                llNextWithdrawHintMiddle.removeCallbacks(hideHintRunnable)
                llNextWithdrawHintMiddle.postDelayed(hideHintRunnable, 3000)
                rlNextWithdrawHint.animate().alpha(1f).setDuration(300).start()
            }
        }
    }

    //不可用的时候点击事件不响应
    override fun setWithdrawEnabled(enable: Boolean) {
        withdrawEnabled = enable
    }

    /**
     * On success, turns on the guide and the clickable balance row; otherwise hides the guide.
     * Either way the reward is then animated through applyTicketBalance.
     */
    override fun updateBalance(
        cl: ViewGroup?,
        sourceBound: IntArray?,
        targetBound: IntArray?,
        info: MovieTicketBalanceBean
    ) {
        if (info.success) {
            llBalanceNum.isClickable = true
            guideView2.visibility = View.VISIBLE
            fingerGuideView.visibility = View.VISIBLE
            // The web view preload starts together with the guide.
            DramaCommonWebView.getInstance().preload("")
            // The intro waits 300 ms after the guide becomes visible before it starts.
            guideView2.postDelayed({
                startIntroAnimations()
            }, 300)
        } else {
            vBalanceNum.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint2)
            guideView2.visibility = View.GONE
        }
        // When the caller gives no bounds and the bean asks for the guide, the two reference views
        // stand in: sourceBound comes from ivAniRight and targetBound from ivAniLeft. With null
        // bounds and no guide flag, no images fly.
        if (sourceBound == null && targetBound == null && info.isShowGuide) {
            val right = ViewBounds.getWindowBounds(ivAniLeft)
            val left = ViewBounds.getWindowBounds(ivAniRight)
            applyTicketBalance(cl, left, right, info)
            return
        }
        applyTicketBalance(cl, sourceBound, targetBound, info)
    }

    /**
     * flyHolder has to be bound before startGuide; the finger animation starts alongside it.
     */
    private fun startIntroAnimations() {
        vBalanceNum.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint3)
        guideView2.bindHolder(flyHolder)
        guideView2.startGuide()
        fingerGuideView.playAnimation()
    }

    /**
     * Undoes what success in updateBalance and startIntroAnimations turned on: hides the guide and
     * finger, stops the finger animation, sets the hint2 background again and makes the balance
     * row unclickable.
     */
    private fun resetTicketHint() {
        guideView2.visibility = View.GONE
        fingerGuideView.cancelAnimation()
        fingerGuideView.visibility = View.GONE
        vBalanceNum.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint2)
        llBalanceNum.isClickable = false
    }

}
