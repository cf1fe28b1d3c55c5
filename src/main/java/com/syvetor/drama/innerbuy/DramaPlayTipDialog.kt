/*
 * Shows a non-cancelable tip dialog whose content text holds two tappable ranges. Its cancel and
 * agree buttons each dismiss the dialog and pick cancelRunnable or agreeRunnable. callDismiss runs
 * the picked runnable after the base dismissal, so callers set both before the user taps.
 */
package com.syvetor.drama.innerbuy

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.util.DramaStringUtil
import unnamed.StringDecoder

class DramaPlayTipDialog(context: Context) : AnimationDialog(context) {
    private var runnable: Runnable? = null
    override fun getLayoutResource(): Int {
        return R.layout.hh_drama_play_tip_dialog
    }
    override fun init() {
        setCancelable(false)
        val contentView = findViewById<TextView>(R.id.tv_content)
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        val tvAgree = findViewById<TextView>(R.id.tv_agree)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        contentView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvCancel?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvAgree?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        contentView?.let {
            // The styled text replaces the plain content set above. LinkMovementMethod is what
            // routes taps to the ClickableSpans, and the transparent highlight hides the tap
            // background.
            it.text = getVipAndSubscribeProtocolSpanB()
            it.movementMethod = LinkMovementMethod.getInstance()
            it.highlightColor = Color.TRANSPARENT
        }
        // The runnable is chosen here but run only from callDismiss, which reads whatever is
        // stored at that moment.
        tvCancel?.setOnClickListener {
            dismiss()
            runnable = cancelRunnable
        }
        tvAgree?.setOnClickListener {
            dismiss()
            runnable = agreeRunnable
        }

    }
    private fun getVipAndSubscribeProtocolSpanB(): SpannableString {
        val spannableString = SpannableString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Offsets are lengths of prefix strings: a prefix of length 5 and a prefix-plus-link of
        // length 11 make the span cover characters 5 to 10. The end offset must not pass the full
        // text length, or setSpan throws.
        var start = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        var end = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        spannableString.setSpan(ServiceAgreementSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(DramaStringUtil.NoUnderlineSpan(),
            start,
            end,
            Spanned.SPAN_MARK_MARK
        )
        // parseColor throws IllegalArgumentException if the decoded text is not a valid color
        // string.
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        start = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        end = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        spannableString.setSpan(PrivacyPolicySpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(DramaStringUtil.NoUnderlineSpan(),
            start,
            end,
            Spanned.SPAN_MARK_MARK
        )
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }
    /**
     * Tapping this range opens the withdraw record page.
     */
    class PrivacyPolicySpan : ClickableSpan() {
        override fun onClick(widget: View) {
            DramaRouterPath.openWithdrawRecord()
        }


    }
    /**
     * Tapping this range opens the cash page.
     */
    class ServiceAgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            DramaRouterPath.openCashPage()
        }


    }

    /**
     * A null runnable, as when neither button set one, does nothing.
     */
    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }
    var cancelRunnable: Runnable? = null
    var agreeRunnable: Runnable? = null
}
