/*
 * Shows a non-cancellable dialog with an open and a close button. Each button click stores its
 * matching action and dismisses the dialog, and callDismiss runs that stored action after the base
 * class's dismissal work. Callers should set openRunnable and closeRunnable before the user taps a
 * button.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.view.View
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog

import unnamed.StringDecoder

class DramaOverDramaDialog(activity: Activity): NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {
    private var title:TextView? = null
    var openRunnable : Runnable? = null
    var closeRunnable : Runnable? = null
    /**
     * Holds the action picked by the last button tap. It is null until a tap, so a dismissal
     * without one runs nothing.
     */
    private var runnable : Runnable? = null
    var activity: Activity = activity
    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }


    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_over_drama_dialog
    }

    override fun init() {
        super.init()
        // Back presses and outside touches cannot close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        title = findViewById(R.id.tv_title)
        title?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<View>(R.id.iv_open)?.let {
            it.setOnClickListener {
                // The action is read at tap time, so an openRunnable assigned any time before the
                // tap is the one that runs.
                runnable = openRunnable
                dismiss()
            }
        }
        findViewById<View>(R.id.iv_close)?.let {
            it.setOnClickListener {
                runnable = closeRunnable
                dismiss()
            }
        }
    }
}
