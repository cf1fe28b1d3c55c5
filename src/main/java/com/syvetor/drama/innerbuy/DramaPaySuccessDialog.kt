/*
 * A payment-success dialog that can be cancelled by touch or back press. The close icon and the
 * sure button both dismiss it, and closeRunnable runs on back press and from callDismiss.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.view.View
import android.widget.TextView

import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R

import unnamed.StringDecoder

class DramaPaySuccessDialog(// 充值成功弹框
    var activity: Activity,
) : AnimationDialog(activity, R.style.drama_common_animation_dialog2) {

    var closeRunnable: Runnable? = null;

    override fun init() {
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);

        // 初始化界面
        findViewById<View>(R.id.close_iv)?.setOnClickListener {
            this.dismiss();
        }
        // The button label is a decoded constant set once in init.
        findViewById<TextView>(R.id.sure_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.sure_tv)?.setOnClickListener {
            this.dismiss();
        }
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_pay_success_drama_dialog;
    }

    /**
     * The base back handling runs first, then closeRunnable if one is set.
     */
    override fun onBackPressed() {
        super.onBackPressed();
        if (closeRunnable != null) {
            closeRunnable?.run();
        }
    }

    /**
     * closeRunnable runs after the base dismissal logic and is not cleared, so every callDismiss
     * invokes it again.
     */
    override fun callDismiss() {
        super.callDismiss();
        if (closeRunnable != null) {
            closeRunnable?.run();
        }
    }
}
