/*
 * Hosts an inner page, built through ARouter, in its container and passes back presses to it. The
 * companion object keeps a process-wide load flag and a queue of callbacks. whenFragmentLoaded
 * runs a callback at once if the flag is set; otherwise it queues the callback until
 * onFragmentLoaded runs the queue and sets the flag. onViewCreated clears the flag before each
 * load, so callbacks registered after a new view is created wait for the next onFragmentLoaded
 * call.
 */
package com.syvetor.drama.mine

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
import unnamed.StringDecoder

/**
 * 短剧“我的”页Fragment，通过路由加载内部页面并承载其返回键处理
 */
class DramaMineFragment : LayoutBaseFragment() {
    companion object {
        private val fragmentLoadFinishCallbacks = CopyOnWriteArrayList<() -> Unit>()
        val isFragmentLoadFinish = AtomicBoolean(false) // 用于标记 Fragment 是否加载完成

        fun whenFragmentLoaded(loadFinish: () -> Unit) {
            // Both methods lock the companion object, so a callback can't be added between the
            // loop and clear() in onFragmentLoaded and then be lost.
            synchronized(this) {
                if (isFragmentLoadFinish.get()) {
                    loadFinish() // 如果已经加载完毕，立即执行
                } else {
                    fragmentLoadFinishCallbacks.add(loadFinish) // 否则添加到回调列表中
                }
            }
        }

        fun onFragmentLoaded() {
            synchronized(this) {
                // Callbacks run in the order they were registered, on the caller's thread, while
                // the lock is held.
                for (callback in fragmentLoadFinishCallbacks) {
                    callback() // 依次执行所有回调函数
                }
                fragmentLoadFinishCallbacks.clear() // 清空回调列表
                isFragmentLoadFinish.set(true) // 标记为已加载完成
            }
        }
    }


    private var mineFragment: LayoutBaseFragment? = null


    override fun layoutResID(): Int {
        return R.layout.gz_drama_mine_fragment
    }

    /**
     * 处理返回键
     */
    override fun onBackPressed(): Boolean {
       // Returns the inner page's result, where true means it consumed the press. Returns false
       // when no inner page exists, so the host handles the press.
       return if (mineFragment != null) {
            val whenFragmentLoaded = mineFragment!!.onBackPressed()
            whenFragmentLoaded
        } else {
            false
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resets the shared flag because a fresh inner page is about to load.
        isFragmentLoadFinish.set(false)
        // The route gets a string extra holding DramaRouterPath.taskPagePath and a boolean extra
        // set to true. The navigation result is cast to LayoutBaseFragment.
        mineFragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaRouterPath.taskPagePath).withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true).navigation() as LayoutBaseFragment
        if (mineFragment != null) {
            addFragment(mineFragment as Fragment)
        }
    }

    private fun addFragment(fragment: Fragment) {
        // The callback is registered before the transaction so it sees the page's first start.
        // Passing false limits it to direct children. Each time this exact instance starts as a
        // CommonWebViewFragment, its web view gets a new MineWebCallback.
        childFragmentManager.registerFragmentLifecycleCallbacks(object :
            FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                super.onFragmentStarted(fm, f)
                if( fragment == f && f is CommonWebViewFragment) {
                    f.mQuanWebView.setWebCallback(MineWebCallback())
                }
            }
        }, false)
        // commitAllowingStateLoss lets the commit go through even after state is saved, but the
        // change may then be missing after a restore.
        childFragmentManager.beginTransaction().replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }





}
