/*
 * A routed variant of DramaInnerBuyFragment. It adds an ARouter-injected new-user flag and an
 * optional retention dialog.
 */
package com.syvetor.drama.innerbuy

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 内购页（实验分组）：同一套商品与支付，另记入口是否为新用户，并可带播放页的挽留弹窗。
 */
@Route(path = "/Drama/DramaInnerBuyFragmentB")
class DramaInnerBuyFragmentB : DramaInnerBuyFragment() {

    /**
     * Filled from the "is_new_user" route argument during injection in onCreate. It stays false
     * when the argument is missing.
     */
    @Autowired(name = "is_new_user")
    @JvmField
    var isNewUser: Boolean = false

    var dramaInnerPlayStayDialog: DramaInnerPlayStayDialog? = null
}
