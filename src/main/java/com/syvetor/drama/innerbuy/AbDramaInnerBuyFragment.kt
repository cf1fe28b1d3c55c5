/*
 * An abstract in-app purchase fragment on the presenter base. It holds a callback that the host
 * sets to learn when the page closes.
 */
package com.syvetor.drama.innerbuy

import androidx.fragment.app.Fragment
import com.syvetor.drama.base.BasePresenterFragment
import unnamed.BasePresenter

/** 内购页：关闭时通知宿主移除自己。 */
abstract class AbDramaInnerBuyFragment<P : BasePresenter> : BasePresenterFragment<P>() {

    /**
     * Set by the host. When it is null, a close has no one to notify.
     */
    var mInnerBuyCallback: InnerBuyCallback? = null

    interface InnerBuyCallback {
        fun onClosed(fragment: Fragment, isPaySuccess: Boolean)
    }
}
