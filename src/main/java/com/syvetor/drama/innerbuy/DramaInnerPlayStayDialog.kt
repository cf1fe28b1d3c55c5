/*
 * A price offer dialog with an expiry time. The caller sets the price, expire time, button text
 * and callbacks, and may do so before or after the views exist. Each setter stores its value, and
 * updates its view only if init has already found it, so init copies any stored values into the
 * freshly found views. The close and cancel buttons dismiss before running their callback, while
 * the pay button only runs onPayCallback. onStart sets the navigation bar color and the final
 * button text.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog

import unnamed.StringDecoder

class DramaInnerPlayStayDialog(activity: Activity) : NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {
    var activity: Activity = activity
    /**
     * These stay null until init looks them up, so a setter called earlier skips the view through
     * ?. and relies on the stored field.
     */
    private var expireTimeTv: TextView? = null
    private var titleDescTv: TextView? = null
    private var openNowPriceTv: TextView? = null
    private var sureTv: TextView? = null
    var onPayCallback: Runnable? = null
    var onCloseCallback: Runnable? = null
    var onLookGGUseCallback: Runnable? = null
    var onShowCallback: Runnable? = null
    private var openNowPrice: String = ""
    private var expireTime: String = ""
    /**
     * This is read in onStart rather than init, so a setButtonDesc call made any time before
     * onStart still reaches the button.
     */
    private var buttonDesc: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun setOpenNowPrice(price: String) {
        openNowPrice = price
        openNowPriceTv?.text = price
    }

    fun setExpireTime(expireTime: String) {
        this.expireTime = expireTime
        // If the expire time equals this decoded constant, the description is blanked; otherwise
        // it gets a different decoded text. init repeats the same check.
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime) {
            titleDescTv?.text = ""
        } else {
            titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        expireTimeTv?.text = expireTime
    }

    fun setButtonDesc(buttonDesc: String) {
        // This only stores the text; sure_tv shows it at the next onStart.
        this.buttonDesc = buttonDesc
    }

    override fun init() {
        super.init()
        this.setCancelable(true)
        this.setCanceledOnTouchOutside(true)

        expireTimeTv = findViewById(R.id.expire_time_tv)
        // This is the default text, overwritten below when an expire time was stored before init.
        expireTimeTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        titleDescTv = findViewById(R.id.title_desc_tv)
        openNowPriceTv = findViewById(R.id.open_now_price_tv)

        sureTv = findViewById(R.id.sure_tv)
        // An empty stored expire time keeps the default text and leaves the title description
        // untouched.
        if (!TextUtils.isEmpty(expireTime)) {
            expireTimeTv?.text = expireTime
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime) {
                titleDescTv?.text = ""
            } else {
                titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        openNowPriceTv?.text = openNowPrice

        findViewById<TextView>(R.id.title_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.free_drama_num_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.free_drama_num_tv_desc)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.open_now_text_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.open_now_price_tv_unit)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.sure_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.cancel_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        findViewById<View>(R.id.close_iv)?.setOnClickListener {
            dismiss()
            onCloseCallback?.run()
        }
        // Pay leaves the dialog open, so closing is up to whoever handles onPayCallback.
        findViewById<View>(R.id.sure_tv)?.setOnClickListener {
            onPayCallback?.run()
        }
        findViewById<View>(R.id.cancel_tv)?.setOnClickListener {
            dismiss()
            onLookGGUseCallback?.run()
        }
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_inner_play_stay_dialog;
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun callDismiss() {
        super.callDismiss()
    }

    override fun onStart() {
        super.onStart()
        this.window?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it.context, R.color.color_000000))
        }
        // This runs after init, so buttonDesc replaces the decoded label that init wrote into
        // sure_tv.
        sureTv?.text = buttonDesc
    }

    override fun show() {
        super.show()
        // The callback runs only after super.show has returned.
        onShowCallback?.run()
    }
}
