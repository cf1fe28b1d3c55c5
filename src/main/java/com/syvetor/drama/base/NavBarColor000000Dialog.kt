/*
 * Base dialog that, during init, sets its window's navigation bar to the color_000000 resource
 * through BarUtils, skipping this when there is no window.
 */
package com.syvetor.drama.base

import android.content.Context

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R

abstract class NavBarColor000000Dialog(
    context: Context,
    theme: Int
) : AnimationDialog(context, theme) {

    override fun init() {
        window?.apply {
            BarUtils.setNavBarColor(this, ContextCompat.getColor(context, R.color.color_000000));
        }
    }

}
