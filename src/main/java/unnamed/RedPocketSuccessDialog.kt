/*
 * Shows a reward dialog that cannot be cancelled by back press or outside taps. onStart fills in
 * the balance amount and an optional exp amount from config. onLayoutPrepared measures where the
 * red pocket and exp images sit in the window and passes those rects to the balance view, along
 * with aniContainer. Either button stores a callback through makeResult and dismisses the dialog,
 * and onDismiss then measures both images again and hands the rects to that callback. Callers
 * should set expVisible, description and buttonText before the dialog starts, because onStart and
 * the layout hook read them.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.play.DramaBalanceView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class RedPocketSuccessDialog(activity: Activity) : BaseDialog(activity) {
    private var container: ViewGroup? = null
    private var titleImage: ImageView? = null
    private var redPocketImage: ImageView? = null
    private var expImage: ImageView? = null
    private var balanceNumView: TextView? = null
    private var balanceUnitView: TextView? = null
    private var expNumView: TextView? = null
    private var expUnitView: TextView? = null
    private var balanceDescView: TextView? = null
    private var goButton: TextView? = null
    private var balanceView: DramaBalanceView? = null
    private var aniContainer: ViewGroup? = null
    /**
     * Holds a window rect as [x, y, width, height] from computeWindowRect, or null until it is
     * measured or while the image has no size.
     */
    private var redPocketRect: IntArray? = null
    private var expRect: IntArray? = null // it's null when there's no exp refection visible in this dialog

    /**
     * Read by onStart, onLayoutPrepared and onDismiss. When it is false, the exp views are hidden
     * and expRect is never measured.
     */
    var expVisible = false
    /**
     * If this is empty, onStart shows the default string in the description view instead.
     */
    var description = ""
    /**
     * Uses the same empty-string fallback as description, applied to the go button.
     */
    var buttonText = ""
    /**
     * Set only by makeResult. If the dialog is dismissed any other way, this stays null and
     * onDismiss calls nothing.
     */
    private var resultCallback: TwoArgCallback<in IntArray?, in IntArray?, Unit>? = null

    /**
     * The callback must be stored before dismiss(), because onDismiss reads resultCallback to
     * deliver the final rects.
     */
    private fun makeResult(callback: TwoArgCallback<in IntArray?, in IntArray?, Unit>?) {
        resultCallback = callback
        dismiss()
    }

    /**
     * Runs the dialog's action first, then reports the click to the analytics helper.
     */
    @SensorsDataInstrumented
    private fun onGoClick(v: View) {
        makeResult(dismissListener)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onCloseClick(v: View) {
        makeResult(showListener)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Returns null for a view that has not been laid out yet (zero width or height). For example,
     * an image at window position (40, 300) sized 120x80 gives [40, 300, 120, 80].
     */
    private fun computeWindowRect(view: View): IntArray? {
        if (view.width <= 0 || view.height <= 0) {
            return null
        }

        val loc = intArrayOf(0, 0)
        view.getLocationInWindow(loc)

        return intArrayOf(loc[0], loc[1], view.width, view.height)
    }

    override fun onLayoutPrepared() {
        super.onLayoutPrepared()
        // expRect is measured only when exp is shown. Otherwise it stays null, so updateBalance
        // gets no exp position.
        if (expVisible) {
            expImage?.let {
                expRect = computeWindowRect(it)
            }
        }
        redPocketImage?.let {
            redPocketRect = computeWindowRect(it)
        }

        // updateBalance is called only when both config and the animation container exist.
        config?.let {
            aniContainer?.let { container ->
                balanceView?.updateBalance(container, expRect, redPocketRect, it)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_new_user_red_pocket_success_dialog
    }

    override fun onInitView() {
        super.onInitView()
        apply {
            // Back press and outside taps cannot close the dialog, so it ends through its buttons
            // or a direct dismiss call.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            container = findViewById(R.id.container)
            titleImage = findViewById(R.id.iv_title)
            redPocketImage = findViewById(R.id.iv_red_pocket)
            balanceNumView = findViewById(R.id.tv_balance_num)
            balanceUnitView = findViewById(R.id.tv_balance_unit)
            expImage = findViewById(R.id.iv_exp)
            expNumView = findViewById(R.id.tv_exp_num)
            expUnitView = findViewById(R.id.tv_exp_unit)
            balanceDescView = findViewById(R.id.tv_balance_desc)
            goButton = findViewById(R.id.iv_go)
            // These are starting texts. onStart always replaces the go button and description
            // text, but replaces the unit text only when config is set.
            goButton?.text = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            balanceUnitView?.text = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            balanceDescView?.text = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            goButton?.setOnClickListener {
                onGoClick(it)
            }
            findViewById<View>(R.id.iv_close)?.setOnClickListener {
                onCloseClick(it)
            }
            balanceView = findViewById(R.id.drama_balance_view)
            balanceView?.setActive(false)
            aniContainer = findViewById(R.id.fl_ani)
        }
    }

    override fun onDismiss() {
        // Positions are measured again here because the layout may have changed since
        // onLayoutPrepared. A zero-size view resets its rect to null.
        redPocketImage?.let {
            redPocketRect = computeWindowRect(it)
        }
        if (expVisible) {
            expImage?.let {
                expRect = computeWindowRect(it)
            }
        }

        // The callback runs before super.onDismiss. expRect is always null here when expVisible is
        // false.
        resultCallback?.invoke(redPocketRect, expRect)
        super.onDismiss()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        config?.let { c ->
            balanceNumView?.text = "+" + c.balanceAddAmount
            balanceUnitView?.text = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())

            if (expVisible) {
                expImage?.visibility = View.VISIBLE
                expNumView?.visibility = View.VISIBLE
                expUnitView?.visibility = View.VISIBLE

                expNumView?.text = "+" + c.expReward
                expUnitView?.text = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            } else {
                expImage?.visibility = View.GONE
                expNumView?.visibility = View.GONE
                expUnitView?.visibility = View.GONE
            }
        }

        if (description.isNotEmpty()) {
            balanceDescView?.text = description
        } else {
            balanceDescView?.text = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        }

        if (buttonText.isNotEmpty()) {
            goButton?.text = buttonText
        } else {
            goButton?.text = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        }
    }
}
