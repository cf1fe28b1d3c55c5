/*
 * Base for fragments that own a presenter. onCreate injects ARouter arguments, runs the superclass
 * and then creates the presenter. The first onResume of each instance also calls lazyFetchData
 * once, after presenter.resume.
 */
package com.syvetor.drama.base

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import unnamed.BasePresenter

/**
 * 带展示逻辑的碎片：创建时先由 ARouter 按参数填好字段，再由子类给出 presenter，随碎片暂停与恢复。
 */
abstract class BasePresenterFragment<P : BasePresenter> : LayoutBaseFragment() {

    lateinit var presenter: P

    abstract fun newBasePresenter(): P

    override fun onCreate(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        presenter = newBasePresenter()
    }

    /**
     * This flag keeps lazyFetchData to one run per fragment instance, even when the fragment is
     * later paused and resumed.
     */
    private var dataFetched = false

    /** 首次显示时加载数据。 */
    open fun lazyFetchData() {
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
        if (!dataFetched) {
            dataFetched = true
            lazyFetchData()
        }
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }
}

/**
 * The same class under a second name, so code that uses either name shares one implementation.
 */
typealias BasePresenterFragment2<P> = BasePresenterFragment<P>
