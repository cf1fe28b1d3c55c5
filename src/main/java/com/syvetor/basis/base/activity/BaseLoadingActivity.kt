package com.syvetor.basis.base.activity

/**
 * 承载加载中页面（如内购页）的基类。
 */
abstract class BaseLoadingActivity : BaseActivity()
