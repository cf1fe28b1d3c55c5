/*
 * onCreateView inflates the layout resource that the subclass gives.
 */
package com.syvetor.basis.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * 由布局资源创建界面的碎片：子类在 layoutResID() 里给出布局。
 */
abstract class LayoutBaseFragment : BaseFragment() {

    abstract fun layoutResID(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(layoutResID(), container, false)
    }
}
