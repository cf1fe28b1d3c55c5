/*
 * Hint text and an optional image URL are kept in fields and pushed to the views by updateHint and
 * updateImage. Both run in onCreate and again whenever a setter is called.
 */
package com.syvetor.basis.base.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.syvetor.basis.R

/**
 * 加载中弹窗：转圈图标，下方可带一行提示文字。
 */
class LoadingV2Dialog @JvmOverloads constructor(
    context: Context,
    private val textColor: Int = Color.WHITE
) : Dialog(context, R.style.basis_loading_dialog) {

    private var hint: String? = null
    private var imageUrl: String? = null
    private var hintView: TextView? = null
    private var imageView: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.basis_dialog_loading_v2)
        hintView = findViewById(R.id.loading_text)
        imageView = findViewById(R.id.loading_image)
        // textColor is applied only once, here; it defaults to white.
        hintView?.setTextColor(textColor)
        updateHint()
        updateImage()
    }

    fun setHint(hint: String?) {
        this.hint = hint
        updateHint()
    }

    /**
     * Same as setHint, matching the showDesc call that CoverPageLoadingDialog also offers.
     */
    fun showDesc(desc: String?) {
        setHint(desc)
    }

    fun setImageUrl(url: String?) {
        imageUrl = url
        updateImage()
    }

    private fun updateHint() {
        hintView?.apply {
            text = hint
            visibility = if (TextUtils.isEmpty(hint)) View.GONE else View.VISIBLE
        }
    }

    private fun updateImage() {
        // Before onCreate the URL is only stored; onCreate loads it.
        val view = imageView ?: return
        // An empty or null URL leaves the image view as the layout set it, or as the last load
        // left it.
        if (!TextUtils.isEmpty(imageUrl)) {
            // Glide.with(view) ties the request to the lifecycle of the view's host.
            Glide.with(view).load(imageUrl).into(view)
        }
    }
}
