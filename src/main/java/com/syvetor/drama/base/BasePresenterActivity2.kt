/*
 * Base for activities that own a presenter. onCreate first fills @Autowired fields through
 * ARouter, then builds the presenter with newBasePresenter, and only then runs
 * BaseActivity.onCreate. onResume and onPause pass on to the presenter after the superclass step.
 */
package com.syvetor.drama.base

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.activity.BaseActivity
import unnamed.BasePresenter
import unnamed.TitleBarOptions

/**
 * 带展示逻辑的页面：先由 ARouter 按路由参数填好字段，布局与界面初始化之前由子类给出 presenter，随页面暂停与恢复。
 */
abstract class BasePresenterActivity2<P : BasePresenter> : BaseActivity() {

    lateinit var presenter: P

    abstract fun newBasePresenter(): P

    open fun statusBarColor(): Int = 0

    open fun statusBarMColor(): Int = 0

    open fun isNeedTranslateBar(): Boolean = true

    open fun titleBarOptions(): TitleBarOptions? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        presenter = newBasePresenter()
        // The presenter is assigned before the superclass onCreate, so code reached from there can
        // already read it. Reading a lateinit field before it is assigned throws.
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }
}
