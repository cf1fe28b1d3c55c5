/*
 * Activities built on this class have their router-injected fields filled before any of
 * BaseActivity's setup runs.
 */
package com.syvetor.basis.base.activity

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 承载加载中页面（如内购页）的基类：创建时先由 ARouter 按路由参数填好字段。
 */
abstract class BaseLoadingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must stay ahead of super.onCreate, because that call runs initView.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }
}
