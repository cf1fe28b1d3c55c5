/*
 * Hosts a fragment obtained from the drama provider: once the view is created, it requests the
 * widget with a CSJDrawAdCallback, keeps the delivered fragment and places it in R.id.container.
 * onVideoPause and onVideoResume pass hidden-state changes to that fragment and do nothing before
 * it arrives.
 */
package com.syvetor.drama.review

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import unnamed.BooleanIntCallback

@Route(path = "/Drama/CSJVideoFragment")
class CSJVideoFragment : LayoutBaseFragment() {

    private var csjFragment: Fragment? = null
    override fun layoutResID(): Int {
        return R.layout.gz_csj_video_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buildDrawWidget()
    }

    // Requests the draw video fragment and attaches it once it is delivered
    private fun buildDrawWidget() {

        ComponentManager.getInstance()
            .getDramaProvider()
            .buildDrawWidget(context, true, 2, CSJDrawAdCallback(), { fragment, _ ->
                csjFragment = fragment
                addFragment(fragment)
            })
    }

    private fun addFragment(fragment: Fragment) {
        // replace removes whatever fragment the container held, so a second delivery swaps the
        // fragment instead of stacking it; commitAllowingStateLoss lets the commit run even after
        // state has been saved.
        childFragmentManager.beginTransaction().replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }
    fun onVideoPause(){
        csjFragment?.onHiddenChanged(true)
    }
    fun onVideoResume(){
        csjFragment?.onHiddenChanged(false)

    }
}
