/*
 * A non-cancelable reward dialog that shows ticket, balance or experience amounts from its config,
 * choosing images, title size and which block is visible by the operate mode (4 and 5 versus all
 * others) and by whether balanceAddAmount is positive. onCreate binds the views, sets the fixed
 * labels and picks images and margins for the mode. onStart fills amounts and visibility inside
 * nested balance-info and operate-mode callbacks. Each button stores a listener in resultCallback
 * and dismisses. onRefresh then measures the reward images on screen and passes their rectangles
 * to that listener, in an order that depends on the mode.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.BaseDialog
import unnamed.BooleanIntCallback
import unnamed.DecimalUtils
import unnamed.DimenUtil
import unnamed.DramaItem
import unnamed.StringDecoder

/**
 * Dialog built on BaseDialog; it relies on the base class for config, dismissListener and
 * showListener and for calling onRefresh.
 */
class SuccessMovieTicketDramaDialog1(activity: Activity) : BaseDialog(activity) {

    private var container: ViewGroup? = null
    private var successOverTitle: ImageView? = null
    private var titleImage: ImageView? = null
    private var moveTicketImage: ImageView? = null
    private var moveTicketImage2: ImageView? = null
    private var redPocketImage: ImageView? = null
    private var ticketNumView: TextView? = null
    private var ticketNum2: TextView? = null
    private var ticketTitle2: TextView? = null
    private var ticketDesc2: TextView? = null

    private var expNumView: TextView? = null
    private var expUnitView: TextView? = null
    private var expUnit2: TextView? = null
    private var expNum2: TextView? = null
    private var balanceNum: TextView? = null
    private var balanceUnit: TextView? = null
    private var balanceDescView: TextView? = null

    private var ticketDescView: TextView? = null
    private var ticketTitle: TextView? = null
    private var goButton: TextView? = null
    /**
     * Screen position of the ticket image as [x, y, width, height] in window coordinates, or null
     * if the view had no size when measured; filled only in onRefresh and never cleared, so a
     * later refresh that measures nothing keeps the old value.
     */
    private var ticketRect: IntArray? = null
    /**
     * Same [x, y, width, height] form for the red pocket image; it is set only while the balance
     * or exp-balance group is visible.
     */
    private var redPocketRect: IntArray? = null

    /**
     * Listener picked by the button that closed the dialog and invoked from onRefresh with the two
     * rectangles; it stays null until a button is tapped, and then the invocation is skipped.
     */
    private var resultCallback: BooleanIntCallback<in IntArray?, in IntArray?, Unit>? = null
    private var dramaItem: DramaItem? = null

    fun setDramaItem(dramaItem: DramaItem?) {
        this.dramaItem = dramaItem
    }

    /**
     * Visibility groups are looked up on first use. onStart sets their visibility and onRefresh
     * reads it to decide which images to measure.
     */
    private val balanceGroup: Group? by lazy { findViewById<Group>(R.id.g_tickect_balance) }
    private val expBalanceGroup: Group? by lazy { findViewById<Group>(R.id.g_exp_balance) }
    private val expGroup: Group? by lazy { findViewById<Group>(R.id.g_exp) }
    private val ticketGroup: Group? by lazy { findViewById<Group>(R.id.g_tickect) }

    override fun getLayoutId() = R.layout.gz_drama_success_movie_ticket_drama_dialog

    /**
     * Back press and outside touches are disabled, so the dialog closes only through the go and
     * close buttons.
     */
    override fun onCreate() {
        super.onCreate()
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        container = findViewById(R.id.container)
        successOverTitle = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        moveTicketImage = findViewById(R.id.iv_move_tickect)
        moveTicketImage2 = findViewById(R.id.iv_move_tickect2)
        redPocketImage = findViewById(R.id.iv_red_pocket)
        ticketNumView = findViewById(R.id.tv_tickect_num)
        ticketNum2 = findViewById(R.id.tv_tickect_num2)
        // Static labels are set once here from StringDecoder. goButton's text is replaced again in
        // onStart.
        ticketTitle2 = findViewById<TextView>(R.id.tv_tickect_title2)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        ticketDesc2 = findViewById<TextView>(R.id.tv_tickect_desc2)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        expNumView = findViewById(R.id.tv_exp_num)
        expUnitView = findViewById<TextView>(R.id.tv_exp_unit)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        expUnit2 = findViewById<TextView>(R.id.tv_exp_unit2)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        expNum2 = findViewById(R.id.tv_exp_num2)

        balanceNum = findViewById(R.id.tv_balance_num)
        balanceUnit = findViewById<TextView>(R.id.tv_balance_unit)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        balanceDescView = findViewById(R.id.tv_balance_desc)

        ticketDescView = findViewById<TextView>(R.id.tv_tickect_desc)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        ticketTitle = findViewById<TextView>(R.id.tv_tickect_title)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        goButton = findViewById<TextView>(R.id.iv_go)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        goButton?.setOnClickListener { onGoClicked(it) }
        findViewById<View>(R.id.iv_close)?.apply {
            setOnClickListener { onCloseClicked(it) }
        }


        // Modes 4 and 5 swap the drawables: both exp slots show the exp image and the first slot
        // shows the red pocket. These modes also push the two top images down to 100dp instead of
        // 88dp. Only the margin fields are changed here, and no layout request is made.
        OperateModeUtil.getInstance().getOperateMode { mode ->
            if (mode == 4 || mode == 5) {
                moveTicketImage2?.setImageResource(R.drawable.hh_drama_detail_exp)
                redPocketImage?.setImageResource(R.drawable.hh_drama_detail_exp)
                moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                val params1 = moveTicketImage?.layoutParams as ConstraintLayout.LayoutParams?
                params1?.topMargin = DimenUtil.getDimen(R.dimen.gz_dp_100)

                val params2 = redPocketImage?.layoutParams as ConstraintLayout.LayoutParams?
                params2?.topMargin = DimenUtil.getDimen(R.dimen.gz_dp_100)
            } else {
                moveTicketImage2?.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                redPocketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                val params1 = moveTicketImage?.layoutParams as ConstraintLayout.LayoutParams?
                params1?.topMargin = DimenUtil.getDimen(R.dimen.gz_dp_88)

                val params2 = redPocketImage?.layoutParams as ConstraintLayout.LayoutParams?
                params2?.topMargin = DimenUtil.getDimen(R.dimen.gz_dp_88)
            }
        }
    }

    /**
     * The go button sets the base dismissListener as the result callback before dismissing, so
     * onRefresh reports the rectangles to that listener.
     */
    @SensorsDataInstrumented
    private fun onGoClicked(view: View) {
        resultCallback = dismissListener
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * The close button sets showListener instead, so the same rectangles go to a different
     * listener.
     */
    @SensorsDataInstrumented
    private fun onCloseClicked(view: View) {
        resultCallback = showListener
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Measures the currently shown reward images and hands them to resultCallback. If the exp-only
     * group is visible, ticketRect is taken from moveTicketImage2 and overwrites any value from
     * the first branch, while redPocketRect keeps whatever it held before.
     */
    override fun onRefresh() {
        if ((balanceGroup?.visibility == View.VISIBLE)
            || (expBalanceGroup?.visibility == View.VISIBLE)
        ) {
            moveTicketImage?.let {
                ticketRect = getViewRect(it)
            }
            redPocketImage?.let {
                redPocketRect = getViewRect(it)
            }
        }
        if (expGroup?.visibility == View.VISIBLE) {
            moveTicketImage2?.let {
                ticketRect = getViewRect(it)
            }
        }

        // In modes 4 and 5 the arguments are swapped, because the red pocket slot holds the exp
        // image and the first image holds the red pocket. The listener therefore gets
        // (redPocketRect, ticketRect) there and (ticketRect, redPocketRect) otherwise.
        OperateModeUtil.getInstance().getOperateMode { mode ->
            if (mode == 4 || mode == 5) {
                resultCallback?.let { it(redPocketRect, ticketRect) }
            } else {
                resultCallback?.let { it(ticketRect, redPocketRect) }
            }

            // super.onRefresh runs inside the mode callback, so it runs only after the mode is
            // delivered and after the result callback.
            super.onRefresh()
        }
    }

    /**
     * Fills the dialog from config each time it starts. If config is null, nothing below runs and
     * the views keep their earlier state.
     */
    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        config?.apply {
            // The over-success case uses a fixed 175x40dp title and the over-success image, and
            // shows successOverTitle. The else branch hides it with INVISIBLE, so it keeps its
            // space.
            if (this.isOverSuccess) {
                titleImage?.apply {
                    layoutParams.width = DimenUtil.getDimen(R.dimen.gz_dp_175)
                    layoutParams.height = DimenUtil.getDimen(R.dimen.gz_dp_40)
                    requestLayout()
                    setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)

                }
                goButton?.apply {
                    text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                successOverTitle?.visibility = View.VISIBLE
            } else {
                // The title height is 40dp in both modes; the width is 205dp with the second title
                // image for modes 4 and 5 and 142dp otherwise. requestLayout runs after both sizes
                // are set.
                OperateModeUtil.getInstance().getOperateMode { mode ->
                    titleImage?.apply {
                        layoutParams.height = DimenUtil.getDimen(R.dimen.gz_dp_40)
                        if (mode == 4 || mode == 5) {
                            layoutParams.width = DimenUtil.getDimen(R.dimen.gz_dp_205)
                            titleImage?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)

                        } else {
                            layoutParams.width = DimenUtil.getDimen(R.dimen.gz_dp_142)
                            titleImage?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title)
                        }
                        requestLayout()
                    }
                }
                goButton?.apply {
                    text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                successOverTitle?.visibility = View.INVISIBLE
            }


            // All amount and visibility updates wait for two asynchronous callbacks in sequence:
            // balance info first, then operate mode. They may land after the dialog is already
            // visible.
            DataCenter.getInstance().getBalanceInfo { balanceInfo ->
                OperateModeUtil.getInstance().getOperateMode { mode ->
                    if (mode == 4 || mode == 5) {
                        // In modes 4 and 5, a balanceAddAmount of zero or less shows only the exp
                        // group (moveTicketImage2, expNum2, expUnit2). A positive amount instead
                        // shows the exp-balance group with both top images and the balance and exp
                        // number views. Everything is hidden with INVISIBLE rather than GONE, so
                        // the layout does not shift.
                        if (this.balanceAddAmount <= 0) {

                            balanceGroup?.visibility = View.INVISIBLE
                            moveTicketImage?.visibility = View.INVISIBLE
                            redPocketImage?.visibility = View.INVISIBLE
                            balanceNum?.visibility = View.INVISIBLE
                            balanceUnit?.visibility = View.INVISIBLE
                            ticketTitle?.visibility = View.INVISIBLE
                            ticketNumView?.visibility = View.INVISIBLE
                            balanceDescView?.visibility = View.INVISIBLE
                            ticketDescView?.visibility = View.INVISIBLE

                            expBalanceGroup?.visibility = View.INVISIBLE
                            expUnitView?.visibility = View.INVISIBLE
                            expNumView?.visibility = View.INVISIBLE

                            ticketGroup?.visibility = View.INVISIBLE
                            ticketNum2?.visibility = View.INVISIBLE
                            ticketTitle2?.visibility = View.INVISIBLE
                            ticketDesc2?.visibility = View.INVISIBLE

                            expGroup?.visibility = View.VISIBLE
                            moveTicketImage2?.visibility = View.VISIBLE
                            expNum2?.visibility = View.VISIBLE
                            expUnit2?.visibility = View.VISIBLE
                        } else {

                            balanceGroup?.visibility = View.INVISIBLE
                            ticketTitle?.visibility = View.INVISIBLE
                            ticketNumView?.visibility = View.INVISIBLE
                            balanceDescView?.visibility = View.INVISIBLE
                            ticketDescView?.visibility = View.INVISIBLE

                            ticketGroup?.visibility = View.INVISIBLE
                            moveTicketImage2?.visibility = View.INVISIBLE
                            ticketNum2?.visibility = View.INVISIBLE
                            ticketTitle2?.visibility = View.INVISIBLE
                            ticketDesc2?.visibility = View.INVISIBLE

                            expGroup?.visibility = View.INVISIBLE
                            expNum2?.visibility = View.INVISIBLE
                            expUnit2?.visibility = View.INVISIBLE

                            expBalanceGroup?.visibility = View.VISIBLE
                            moveTicketImage?.visibility = View.VISIBLE
                            redPocketImage?.visibility = View.VISIBLE
                            balanceNum?.visibility = View.VISIBLE
                            balanceUnit?.visibility = View.VISIBLE
                            expUnitView?.visibility = View.VISIBLE
                            expNumView?.visibility = View.VISIBLE
                        }

                        // 经验
                        expNum2?.text = "+${this.expReward}"
                        // In these modes expNumView receives balanceAddAmount, while balanceNum
                        // and expNum2 both receive expReward. For example, expReward 20 and
                        // balanceAddAmount 5 give "+20" in expNum2 and balanceNum and "+5" in
                        // expNumView.
                        expNumView?.text = "+${this.balanceAddAmount}"
                        expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        balanceNum?.text = "+${this.expReward}"
                        balanceUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else {
                        // In other modes, a balanceAddAmount of zero or less shows only the ticket
                        // group with moveTicketImage2 and its count, title and description. A
                        // positive amount shows the balance group with both images, the balance
                        // amount, ticket count and the two descriptions, and hides all exp views.
                        if (this.balanceAddAmount <= 0) {
                            balanceGroup?.visibility = View.INVISIBLE
                            moveTicketImage?.visibility = View.INVISIBLE
                            redPocketImage?.visibility = View.INVISIBLE
                            balanceNum?.visibility = View.INVISIBLE
                            balanceUnit?.visibility = View.INVISIBLE
                            ticketTitle?.visibility = View.INVISIBLE
                            ticketNumView?.visibility = View.INVISIBLE
                            balanceDescView?.visibility = View.INVISIBLE
                            ticketDescView?.visibility = View.INVISIBLE
                            // 经验
                            expBalanceGroup?.visibility = View.INVISIBLE
                            expUnitView?.visibility = View.INVISIBLE
                            expNumView?.visibility = View.INVISIBLE
                            expGroup?.visibility = View.INVISIBLE
                            expNum2?.visibility = View.INVISIBLE
                            expUnit2?.visibility = View.INVISIBLE


                            ticketGroup?.visibility = View.VISIBLE
                            moveTicketImage2?.visibility = View.VISIBLE
                            ticketNum2?.visibility = View.VISIBLE
                            ticketTitle2?.visibility = View.VISIBLE
                            ticketDesc2?.visibility = View.VISIBLE
                        } else {
                            ticketGroup?.visibility = View.INVISIBLE
                            moveTicketImage2?.visibility = View.INVISIBLE
                            ticketNum2?.visibility = View.INVISIBLE
                            ticketTitle2?.visibility = View.INVISIBLE
                            ticketDesc2?.visibility = View.INVISIBLE

                            expGroup?.visibility = View.INVISIBLE
                            expNum2?.visibility = View.INVISIBLE
                            expUnit2?.visibility = View.INVISIBLE
                            expBalanceGroup?.visibility = View.INVISIBLE
                            expUnitView?.visibility = View.INVISIBLE
                            expNumView?.visibility = View.INVISIBLE

                            balanceGroup?.visibility = View.VISIBLE
                            moveTicketImage?.visibility = View.VISIBLE
                            redPocketImage?.visibility = View.VISIBLE
                            balanceNum?.visibility = View.VISIBLE
                            balanceUnit?.visibility = View.VISIBLE
                            ticketTitle?.visibility = View.VISIBLE
                            ticketNumView?.visibility = View.VISIBLE
                            balanceDescView?.visibility = View.VISIBLE
                            ticketDescView?.visibility = View.VISIBLE
                        }

                        // The ticket count goes to both ticket number views without a plus sign,
                        // and the balance gain gets a leading "+", for example 3 and "+5".
                        ticketNumView?.text = "${this.ticketCount}"
                        ticketNum2?.text = "${this.ticketCount}"
                        balanceNum?.text = "+${this.balanceAddAmount}"
                        balanceUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // needRDD is the amount still missing to reach the minimum withdrawal,
                        // computed as withdrawMinMoney minus config.balance. For example, 10.0 −
                        // 7.5 = 2.5, which is formatted with DecimalUtils.formatDouble between two
                        // decoded strings. A balance at or above the minimum gives 0 or less, and
                        // the description is cleared.
                        val needRDD = DecimalUtils.subtractDouble(balanceInfo.withdrawMinMoney, this.balance)
                        if (needRDD > 0) {
                            val needRDDText =
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                ) + DecimalUtils.formatDouble(needRDD) + StringDecoder.decode(
                                    byteArrayOf(), byteArrayOf()
                                )
                            balanceDescView?.text = needRDDText
                        } else {
                            balanceDescView?.text = ""
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns [x, y, width, height] using getLocationInWindow, or null when the view has zero
     * width or height. For example, a 120x80 view at window point (40, 300) yields [40, 300, 120,
     * 80].
     */
    private fun getViewRect(view: View): IntArray? {
        val location = IntArray(2)
        // A zero-size view, such as one not yet laid out, is reported as null rather than as a
        // rectangle at its raw location.
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)
            val rect = intArrayOf(location[0], location[1], view.width, view.height)
            return rect
        }
        return null
    }
}
