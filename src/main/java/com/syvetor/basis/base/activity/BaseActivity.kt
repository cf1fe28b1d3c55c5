/*
 * onCreate runs initBeforeContentView before super.onCreate, then sets the layout and calls
 * initView.
 */
package com.syvetor.basis.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * 页面基类：先做窗口设置，再按 layoutResID() 设置布局并初始化界面。
 */
abstract class BaseActivity : AppCompatActivity() {

    /** 页面布局，0 表示子类自己设置。 */
    open fun layoutResID(): Int = 0

    open fun initBeforeContentView() {
    }

    open fun initView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so that window features and the theme can still be applied.
        initBeforeContentView()
        super.onCreate(savedInstanceState)
        val layout = layoutResID()
        // When layoutResID returns 0, initView is skipped too, so subclasses that set content
        // themselves must set up their views on their own.
        if (layout != 0) {
            setContentView(layout)
            initView()
        }
    }
}
