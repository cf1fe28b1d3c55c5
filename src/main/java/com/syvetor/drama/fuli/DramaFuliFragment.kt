/*
 * Hosts a routed page as a child fragment and gives other code a one-shot gate for running
 * callbacks once that page has loaded. onViewCreated resets the shared flag, builds the page
 * through ARouter from the value DramaRouterPath.fuLiPage supplies, and hands it to addFragment,
 * which hooks the page's web view before committing it into R.id.container. The companion queues
 * callbacks from whenFragmentLoaded until notifyFragmentLoadFinish drains them and opens the gate,
 * both under the companion's lock.
 */
package com.syvetor.drama.fuli

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.web.CommonWebViewFragment
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.isUnavailable
import unnamed.StringDecoder

class DramaFuliFragment : LayoutBaseFragment() {
    private var fuliFragment: LayoutBaseFragment? = null
    override fun layoutResID(): Int = R.layout.gz_drama_fuli_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Closes the gate for each new view, so callbacks registered from here on wait for the
        // next notifyFragmentLoadFinish instead of running at once.
        isFragmentLoadFinish.set(false)
        DramaRouterPath.fuLiPage {
            // A null navigation result leaves fuliFragment null and nothing is added; a non-null
            // result of another type throws at this cast.
            fuliFragment = ARouter.getInstance().build(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()),true)
                .navigation() as LayoutBaseFragment?
            fuliFragment?.let {
                addFragment(it)
            }
        }
    }


    override fun onBackPressed(): Boolean {
        // Back handling goes to the child page; with no child the press is reported as not
        // consumed.
        return fuliFragment?.onBackPressed() ?: false
    }
    private fun addFragment(fragment: LayoutBaseFragment) {
        // Nothing is attached when isUnavailable reports the parent fragment as unavailable.
        if (!isUnavailable(parentFragment)) {
            // Only direct children are watched because recursive is false; the callback fires on
            // every start of the matching child, so the load callback is set again after each
            // restart.
            childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                    super.onFragmentStarted(fm, f)
                    if (fragment == f) {
                        if (f is CommonWebViewFragment) {
                            f.mQuanWebView.setLoadCallback(AddFragmentWebCallback())
                        }
                    }
                }
            }, false)

            // Replacing keeps one child in the container; commitAllowingStateLoss lets the commit
            // run after state is saved, but then the transaction is not restored.
            childFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                .commitAllowingStateLoss()
        }
    }

    companion object {
        /**
         * Callbacks waiting for the gate, changed only while the companion's lock is held.
         */
        private  val fragmentLoadFinishCallbacks = CopyOnWriteArrayList<() -> Unit>()
        val isFragmentLoadFinish = AtomicBoolean(false)

        fun whenFragmentLoaded(function: () -> Unit ) {
            synchronized(this) {
                if (isFragmentLoadFinish.get()) {
                    function.invoke()
                } else {
                    fragmentLoadFinishCallbacks.add(function)
                }
            }

        }
        fun notifyFragmentLoadFinish() {
            synchronized(this) {
                if (fragmentLoadFinishCallbacks.isNotEmpty()) {
                    for (function in fragmentLoadFinishCallbacks) {
                        function.invoke()
                    }
                }
                // Queued callbacks run in insertion order on the notifying thread while the lock
                // is held; clearing before opening the gate means each queued callback runs once.
                fragmentLoadFinishCallbacks.clear()
                isFragmentLoadFinish.set(true)
            }
        }

    }

}
