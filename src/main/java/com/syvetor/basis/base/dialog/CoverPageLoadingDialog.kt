/*
 * The description text is kept in desc and written to the view by updateDesc, both in onCreate and
 * on each showDesc call.
 */
package com.syvetor.basis.base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.syvetor.basis.R

/**
 * 盖住页面的加载中弹窗：转圈图标，下方一行说明文字。
 */
class CoverPageLoadingDialog(
    context: Context,
    private var desc: String?,
    cancelable: Boolean,
    canceledOnTouchOutside: Boolean
) : Dialog(context, R.style.basis_loading_dialog) {

    private var descView: TextView? = null

    init {
        // Cancel rules are fixed at construction from the constructor arguments.
        setCancelable(cancelable)
        setCanceledOnTouchOutside(canceledOnTouchOutside)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.basis_dialog_loading_v2)
        // descView is null until onCreate, so showDesc before the first show only stores the text,
        // which is applied here.
        descView = findViewById(R.id.loading_text)
        updateDesc()
    }

    fun showDesc(desc: String?) {
        this.desc = desc
        updateDesc()
    }

    private fun updateDesc() {
        descView?.apply {
            text = desc
            // Null or empty text hides the line instead of leaving a blank gap.
            visibility = if (TextUtils.isEmpty(desc)) View.GONE else View.VISIBLE
        }
    }
}
