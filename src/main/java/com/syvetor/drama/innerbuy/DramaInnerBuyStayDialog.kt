/*
 * Shows a cancelable retention dialog that offers an immediate purchase, with price and expiry
 * text supplied through two properties. Callers can set openNowPrice and expireTime before or
 * after init has run: the setters update views that init has already found, and init copies in
 * values stored earlier. The close, confirm and cancel buttons each run an optional Runnable and
 * report the click to the Sensors analytics helper.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.StringDecoder

/**
 * 短剧内购：停留挽留弹窗
 */
class DramaInnerBuyStayDialog(var activity: Activity) : AnimationDialog(activity, R.style.drama_common_animation_dialog2) {

        /**
         * A null callback is skipped. Close and cancel dismiss the dialog before running theirs.
         */
        var onCloseCallback: Runnable? = null
        var onShowCallback: Runnable? = null
        var onPayCallback: Runnable? = null
        var onLeaveCallback: Runnable? = null



        /**
         * Until init assigns the price view, the setter only stores the value, and init applies it
         * later.
         */
        var openNowPrice:String = ""
        set(value) {
            field = value
            openNowPriceTv?.setText(value)
        }

        var expireTime:String = ""
        set(value) {
            field = value
            // If the expiry text equals one particular decoded string, the subtitle is cleared;
            // otherwise it gets another decoded text. Init repeats the same rule for values set
            // earlier.
            if(StringDecoder.decode(byteArrayOf(), byteArrayOf()) == value) {
                titleDescTv?.setText("")
            } else {
                titleDescTv?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            expireTimeTv?.setText(value)
        }
        /**
         * These view references stay null until init runs, which is why every use goes through a
         * safe call.
         */
        private var expireTimeTv: TextView? = null
        private var openNowPriceTv: TextView? = null
        private var titleDescTv: TextView? = null
         private var freeDramaNumTv: TextView? = null

        override fun getLayoutResource(): Int {
            return R.layout.gz_drama_inner_buy_stay_dialog
        }

        override fun init() {
            this.setCancelable(true)
            this.setCanceledOnTouchOutside(true)
            findViewById<TextView>(R.id.title_tv)?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            findViewById<TextView>(R.id.sure_tv)?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            findViewById<TextView>(R.id.open_now_text_tv)?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            findViewById<TextView>(R.id.free_drama_num_desc)?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            findViewById<TextView>(R.id.open_now_price_tv_unit)?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            // The expiry and free-count views first get default decoded text, which the expiry
            // block below replaces when expireTime was set earlier.
            expireTimeTv = findViewById(R.id.expire_time_tv)
            expireTimeTv?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            freeDramaNumTv = findViewById(R.id.free_drama_num_tv)
            freeDramaNumTv?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            titleDescTv = findViewById(R.id.title_desc_tv)
            openNowPriceTv = findViewById(R.id.open_now_price_tv)

            //时间
            if (!TextUtils.isEmpty(expireTime)) {
                expireTimeTv?.setText(expireTime)
                if(StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime){
                    titleDescTv?.setText("")
                }else{
                    titleDescTv?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
            openNowPriceTv?.setText(openNowPrice)
            findViewById<View>(R.id.close_iv)?.setOnClickListener { v ->
                dismiss()
                onCloseCallback?.run()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            // Confirm does not dismiss the dialog, so closing it is left to whoever handles
            // onPayCallback.
            findViewById<View>(R.id.sure_tv)?.setOnClickListener { v ->
                onPayCallback?.run()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            findViewById<TextView>(R.id.cancel_tv)?.apply {
                setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                setOnClickListener { v ->
                    dismiss()
                    onLeaveCallback?.run()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            }
        }

        override fun onBackPressed() {
            super.onBackPressed()
        }

        override fun show() {
            // The show callback runs after the base class has shown the dialog, and it runs again
            // each time the dialog is shown.
            super.show()
            onShowCallback?.run()
        }

        override fun callDismiss() {
            super.callDismiss()
        }
}
