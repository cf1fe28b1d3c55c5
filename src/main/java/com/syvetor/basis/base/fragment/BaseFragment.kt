package com.syvetor.basis.base.fragment

import androidx.fragment.app.Fragment

/**
 * 页面碎片的基类：宿主页面把返回键先交给它处理。
 */
abstract class BaseFragment : Fragment() {

    /** 返回 true 表示已处理返回键。 */
    open fun onBackPressed(): Boolean = false
}
