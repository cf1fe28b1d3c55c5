/*
 * Shows a dialog whose only content is a TextView with the configured tip; a touch outside closes
 * it. With a positive duration in milliseconds, a delayed post dismisses it. For example, 3000
 * closes it after three seconds, while 0 or less leaves it open until the user closes it.
 */
package com.syvetor.web.view.webdialog

import android.app.Activity
import android.app.Dialog
import android.widget.TextView

/**
 * 广告展示后弹出的提示框：显示配置里的提示文字，duration 大于 0 时到时自动关闭，否则由用户关闭。
 */
class Dialog2(private val activity: Activity) : Dialog(activity) {

    class Config {
        @JvmField
        var duration: Long = 0L

        @JvmField
        var tip: String? = null
    }

    fun show(config: Config) {
        val text = TextView(activity)
        text.text = config.tip
        setContentView(text)
        setCanceledOnTouchOutside(true)
        show()
        if (config.duration > 0) {
            // The isShowing check skips the dismiss when the user has already closed the dialog.
            text.postDelayed({ if (isShowing) dismiss() }, config.duration)
        }
    }
}
