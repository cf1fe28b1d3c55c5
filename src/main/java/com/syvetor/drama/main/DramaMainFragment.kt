/*
 * Runs the main tabbed screen: a row of tab buttons in a RecyclerView drives a ViewPager2 whose
 * pages come from the FragmentState list the presenter hands to showTabPage, and swiping between
 * pages is turned off. As the DramaMainView of DramaMainPresenter, it receives calls that walk a
 * new user through a red-pocket reward. Most of these calls post to the UI thread and add or
 * remove full-screen overlay views on the fragment's root ViewGroup, keeping one field per overlay
 * so it can be removed later. EventBus events switch tabs, fade a mask over the tab bar and
 * trigger a guide fragment that may wait for checkShowGuide. onBackPressed offers the press to the
 * overlays and child fragments in a fixed order before falling back to the current tab.
 */
package com.syvetor.drama.main

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.guide.GuideViewFragment
import com.syvetor.drama.innerbuy.AbDramaInnerBuyFragment
import com.syvetor.drama.innerbuy.DramaInnerBuyFragment
import com.syvetor.drama.innerbuy.DramaInnerBuyFragmentB
import com.syvetor.drama.play.DoubleItRedEnvelopeView
import com.syvetor.drama.play.DoubleItSuccessRedEnvelopeViewDialog
import com.syvetor.drama.play.UnlockDramaDialog
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.view.DramaAdLoadingView
import com.syvetor.drama.view.NewUserRedPocketLoadingView
import com.syvetor.drama.view.NewUserRedPocketLoadingView2
import com.syvetor.drama.view.NewUserRedPocketSuccessView
import com.syvetor.drama.view.NewUserTipUnlockSuccessView
import com.syvetor.drama.view.NewUserTipView
import com.syvetor.drama.web.DramaCommonWebView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdListener3
import unnamed.AppHelper2
import unnamed.BalanceRefreshEvent
import unnamed.BooleanCallback
import unnamed.CodeMessage
import unnamed.DramaHolderEvent
import unnamed.DramaMainEventSubscriber
import unnamed.DramaMainView
import unnamed.FragmentAliveChecker
import unnamed.FragmentState
import unnamed.IIi1Ill
import unnamed.LoadingView
import unnamed.MainThreadPoster
import unnamed.MovieTicketBalanceBean
import unnamed.ProgressRedpackBean
import unnamed.ReceiveAwardBean
import unnamed.RedPocketSuccessDialog
import unnamed.SensorsEventReporter
import unnamed.StatusBarUtils2
import unnamed.StatusTextProvider
import unnamed.TabClickReporter
import unnamed.TabMaskEvent
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Registers the fragment under this route path so ARouter can build it by path.
 */
@Route(path = "/Drama/DramaMainFragment")
class DramaMainFragment : BasePresenterFragment<DramaMainPresenter>(), DramaMainView {

    /**
     * These lazy lookups run on first access against the current view; if first read before the
     * view exists they cache null for good, and after a view rebuild they still hold the old
     * views.
     */
    private val viewPager by lazy { view?.findViewById<ViewPager2?>(R.id.view_pager) }
    private val weatherTabContainer by lazy { view?.findViewById<RecyclerView?>(R.id.weather_tab_container) }
    private val tabContainerMask by lazy { view?.findViewById<View?>(R.id.tab_container_mask) }
    private var newUserTipView: NewUserTipView? = null
    private var newUserTipUnlockSuccessView: NewUserTipUnlockSuccessView? = null
    /**
     * Created once on first show and then reused, so its runnables are wired only at creation.
     */
    private var newUserRedPocketDialog: UnlockDramaDialog? = null
    val newUserRedPocketSuccessDialog by lazy {
        RedPocketSuccessDialog(requireActivity())
    }
    private var newUserRedPocketLoadingView: NewUserRedPocketLoadingView? = null
    private var newUserRedPocketLoadingView2: NewUserRedPocketLoadingView2? = null
    private var weakNetEarnNewUserRedPocketSuccessView: NewUserRedPocketSuccessView? = null
    private var guideViewFragment: GuideViewFragment? = null//新手引导Fragment
    /**
     * Gate for delayed-guide users: set to true by checkShowGuide when no DramaHolderEvent has
     * been parked yet, and read under the fragment lock in newUserRedPocketMaskEvent.
     */
    private var isCanShowGuide: AtomicBoolean = AtomicBoolean(false)
    /**
     * Holds a DramaHolderEvent that arrived before the gate opened; checkShowGuide shows the guide
     * with it later.
     */
    private var mDramaHolderBUIDone: DramaHolderEvent? = null
    /**
     * Set once the guide transaction is committed; newUserRedPocketMaskEvent returns early after
     * that, so that path adds the guide at most once.
     */
    private var hasShowGuideViewFragment: Boolean = false//是否已经Show新手引导Fragment
    var doubleItRedEnvelopeView: DoubleItRedEnvelopeView? = null
    private var doubleItSuccessRedEnvelopeViewDialog: DoubleItSuccessRedEnvelopeViewDialog? = null
    private var dramaAdLoadingView: DramaAdLoadingView? = null

    /**
     * Cached inner-buy page; the close callback in goToInnerBuyPage clears it so the next visit
     * builds a fresh fragment.
     */
    private var innerBuyFragment: AbDramaInnerBuyFragment<*>? = null

    /**
     * Null until TabSwitchUtil has been asked once; after that the answer is kept for the life of
     * the fragment and the question is not asked again.
     */
    private var needShowSwitchAd: Boolean? = null

    private var tabAdapter: MainTabAdapter? = null

    /**
     * Set from outside; onResume consumes it once, resetting it to false before showing the tip.
     */
    var needShowNewUserTip = false
    /**
     * Becomes true on the first showNewUserTip call; only then does onResume refresh the float
     * window.
     */
    private var checkTipShowFinish = false
    private var showTabMaskAnimationListener: Animator.AnimatorListener? = null
    private var hideTabMaskAnimationListener: Animator.AnimatorListener? = null
    /**
     * Index of the page last reported by the ViewPager2 callback, used to find the current tab
     * fragment.
     */
    private var selectedPosition = 0

    /**
     * Reports only when the page at this position is a DramaFuliFragment, compared by simple class
     * name; with no adapter the name is empty and nothing is reported.
     */
    private fun checkSensorsTrack(position: Int) {
        val fragment =
            (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(position)
        val fragmentName = fragment?.javaClass?.simpleName ?: ""
        if (fragmentName == DramaFuliFragment::class.simpleName) {
            DramaRouterPath.fuLiPage(CheckSensorsTrackHandler)
        }
    }

    /**
     * Shares the fragment's monitor with the synchronized block in newUserRedPocketMaskEvent, so
     * parking an event and opening the gate cannot interleave and lose the event.
     */
    @Synchronized
    private fun checkShowGuide() {
        // If an event is already parked the guide shows now; otherwise the gate opens so the next
        // event shows it directly.
        mDramaHolderBUIDone?.let { showGuideViewFragment(it) } ?: isCanShowGuide.set(true)
    }


    /**
     * Any page after the first disables the switch ad in TabSwitchUtil and may show one; page 0
     * enables it again and shows nothing. For example, going from page 0 to page 2 with no cached
     * answer asks TabSwitchUtil, stores the reply, and on true shows the ad for the page 2
     * fragment; a later move to page 1 uses the stored true directly.
     */
    private fun checkShowSwitchAd(position: Int) {
        if (position > 0) {
            TabSwitchUtil.instance.setSwitchAdEnabled(false)
            if (needShowSwitchAd == null) {
                // The reply may come later; it uses the position captured at call time, not
                // selectedPosition.
                TabSwitchUtil.instance.isNeedShowSwitchAd { needShow ->
                    needShowSwitchAd = needShow
                    if (needShow) {
                        val fragment =
                            (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(
                                position
                            )
                        activity?.let {
                            TabSwitchUtil.instance
                                .checkShowSwitchAd(it, fragment?.javaClass?.simpleName ?: "")
                        }
                    }
                }
            } else if (needShowSwitchAd == true) {
                val fragment =
                    (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(
                        position
                    )
                activity?.let {
                    TabSwitchUtil.instance
                        .checkShowSwitchAd(it, fragment?.javaClass?.simpleName ?: "")
                }
            }
        } else if (position == 0) {
            TabSwitchUtil.instance.setSwitchAdEnabled(true)
        }
    }

    /**
     * Removes the ad loading overlay and clears the field, and does nothing when no overlay is
     * showing. Unlike the sibling dismiss methods it does not post to the UI thread itself.
     */
    fun dismissAdLoadingAnimatorView() {
        if (dramaAdLoadingView != null) {
            (view as? ViewGroup)?.removeView(dramaAdLoadingView)
            dramaAdLoadingView = null
        }
    }

    /**
     *  隐藏NewUserRedPocketLoadingView加载结果view
     */
    override fun dismissNewUserRedPocketLoadingView() {
        // The null check runs inside the posted block, so repeated calls remove the view at most
        // once.
        MainThreadPoster.runOnUiThread {
            if (newUserRedPocketLoadingView != null) {
                (view as? ViewGroup)?.removeView(newUserRedPocketLoadingView)
                newUserRedPocketLoadingView = null
            }
        }
    }

    /**
     *  隐藏NewUserRedPocketLoadingView2加载结果view
     */
    override fun dismissNewUserRedPocketLoadingView2() {
        // Same pattern as the first loading view: checked and removed on the UI thread, then the
        // field is cleared.
        MainThreadPoster.runOnUiThread {
            if (newUserRedPocketLoadingView2 != null) {
                (view as? ViewGroup)?.removeView(newUserRedPocketLoadingView2)
                newUserRedPocketLoadingView2 = null
            }
        }
    }

    /**
     *  隐藏NewUserRedPocketSuccessView
     */
    fun dismissWeakNetEarnNewUserRedPocketSuccessView() {
        // The view is captured before posting, so the block removes that exact view even if the
        // field changes in between.
        weakNetEarnNewUserRedPocketSuccessView?.let {
            MainThreadPoster.runOnUiThread {
                it.visibility = View.GONE
                (view as? ViewGroup)?.removeView(it)
                weakNetEarnNewUserRedPocketSuccessView = null
            }
        }
    }

    /**
     * Only the first call creates the listener; later calls return it and ignore the lambda passed
     * in.
     */
    private fun getHideTabMaskAnimationListener(function: () -> Unit): Animator.AnimatorListener {
        if (hideTabMaskAnimationListener == null) {
            hideTabMaskAnimationListener = HideTabMaskListener(function)
        }
        return hideTabMaskAnimationListener!!
    }

    /**
     * Built once like the hide listener, so any lambda passed after the first call is not used.
     */
    private fun getShowTabMaskAnimationListener(function: () -> Unit): Animator.AnimatorListener {
        if (showTabMaskAnimationListener == null) {
            showTabMaskAnimationListener = ShowTabMaskListener(function)
        }
        return showTabMaskAnimationListener!!
    }

    /**
     * Fades the tab mask out. A non-empty colour goes through Color.parseColor, which throws on a
     * string it cannot parse. The navigation bar turns white, and the cached listener sets the
     * mask to GONE when the fade ends.
     */
    private fun hideTabMask(maskColor: String?, duration: Long) {
        tabContainerMask?.let {
            if (!maskColor.isNullOrEmpty()) {
                it.setBackgroundColor(Color.parseColor(maskColor))
            }
            activity?.let { activity ->
                BarUtils.setNavBarColor(
                    activity,
                    ContextCompat.getColor(it.context, R.color.color_ffffff)
                )
            }
            it.animate()?.apply {
                // Stops any running show fade first so the two animations never run against each
                // other.
                cancel()
                alpha(0F)
                setListener(getHideTabMaskAnimationListener {
                    it.visibility = View.GONE
                })
                setDuration(duration)
                interpolator = DecelerateInterpolator(1F)
                start()
            }
        }
    }

    /**
     * Builds the inner-buy page once through ARouter: the B variant when resolveGroupLevel returns
     * true, the other variant otherwise, and the cast expects navigation to return that type. A
     * cached page keeps the isNewUser value it was built with until it is cleared.
     */
    private fun innerBuyFragment(isNewUser: Boolean): AbDramaInnerBuyFragment<*> {
        if (innerBuyFragment == null) {
            val tabName = if (isNewUser) IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            else IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            innerBuyFragment = if (UserGroupTestManager.getInstance().resolveGroupLevel()) {
                ARouter.getInstance()
                    .build(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
                    .withString(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), tabName)
                    .withBoolean(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), isNewUser)
                    .navigation() as DramaInnerBuyFragmentB
            } else {
                ARouter.getInstance()
                    .build(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
                    .withString(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), tabName)
                    .withBoolean(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), isNewUser)
                    .navigation() as DramaInnerBuyFragment
            }
        }
        return innerBuyFragment!!
    }

    /**
     * Asks the presenter whether the float window applies; on true it refreshes the web float
     * window with the simple class name of the fragment at selectedPosition.
     */
    fun pageChangeForFloatWindow() {
        presenter.needShowFloatWindow {
            if (it) {
                activity?.let { activity ->
                    val fragment = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(
                        selectedPosition
                    )
                    fragment?.let {
                        DramaCommonWebView.getInstance().refreshFloatWindow(activity, it.javaClass.simpleName)
                    }
                }
            }
        }
    }

    /**
     * Marks only the tab at pos as visible and redraws only the rows whose flag changed. For
     * example, with three tabs and a move from 0 to 2, rows 0 and 2 are redrawn and row 1 is left
     * alone.
     */
    private fun refreshTabUI(mainTabs: List<FragmentState>, pos: Int) {
        mainTabs.forEachIndexed { index, tab ->
            val oldState = tab.isVisible
            val selected = index == pos
            tab.isVisible = selected
            if (oldState != selected) {
                tabAdapter?.notifyItemChanged(index)
            }
        }
    }

    /**
     * After the withdraw-guide result, code-15 users get presenter.showRedPocketIfReady instead of
     * an overlay. Other users get a full-screen DramaAdLoadingView that removes itself through its
     * result callback.
     */
    private fun showAdLoadingAnimatorView() {
        if (view is ViewGroup) {
            (context)?.let { context ->
                DataCenter.getInstance().getWithdrawGuideTest {
                    if (UserUtil.isUserCode15(it)) {
                        presenter.showRedPocketIfReady()
                    } else {
                        dramaAdLoadingView = DramaAdLoadingView(context)
                        dramaAdLoadingView!!.setResultCallback {
                            dismissAdLoadingAnimatorView()
                        }
                        (view as ViewGroup).addView(
                            dramaAdLoadingView,
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * The dialog is built on the first call only, so the amount from the bean (0.0 when missing)
     * is set at that time. Every call reports the pop event, shows the dialog and posts a
     * BalanceRefreshEvent 300 ms later.
     */
    fun showDoubleItSuccessRedEnvelopeViewDialog(bean: ReceiveAwardBean?) {
        if (doubleItSuccessRedEnvelopeViewDialog == null) {
            context?.let {
                doubleItSuccessRedEnvelopeViewDialog = DoubleItSuccessRedEnvelopeViewDialog(it)
                doubleItSuccessRedEnvelopeViewDialog!!.run {
                    setGoTvText(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
                    val redPackBean = ProgressRedpackBean()
                    redPackBean.amount = bean?.curBalanceValueLower ?: 0.0
                    setProgressRedpackBean(redPackBean)
                    // Close and go both report a click, then refresh data if expired and update
                    // the float window for the current tab.
                    setCloseRunnable { _ ->
                        SensorsEventReporter.reportPopClick(
                            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()),
                            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()),
                            null
                        )
                        DataCenter.getInstance().refreshIfExpired {
                            pageChangeForFloatWindow()
                        }
                    }
                    setGoRunnable { _ ->
                        SensorsEventReporter.reportPopClick(
                            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()),
                            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()),
                            null
                        )
                        DataCenter.getInstance().refreshIfExpired {
                            pageChangeForFloatWindow()
                        }
                    }
                }
            }
        }

        SensorsEventReporter.reportPopEvent(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), null)
        doubleItSuccessRedEnvelopeViewDialog?.show()
        // The delay lets the dialog show before balance listeners refresh.
        MainThreadPoster.postDelayed(Runnable {
            EventBus.getDefault().post(BalanceRefreshEvent())
        }, 300)
    }

    /**
     * Builds the guide fragment once. Its result callback shows the float window only on a false
     * result in operate mode 5 or for force, mask or code-14 users, and always for other users.
     * The same conditions stop the back key and mask taps from closing it. Adding the fragment
     * waits until the new-user tasks are ready.
     */
    private fun showGuideViewFragment(mDramaHolderBUIDone: DramaHolderEvent) {
        if (guideViewFragment == null) {
            guideViewFragment = GuideViewFragment.newInstance(object : BooleanCallback<Boolean> {
                override fun onResult(state: Boolean) {
                    if (OperateModeUtil.getInstance().isOperateMode5()) {
                        if (!state) {
                            showFloatWindow()
                        }
                    } else {
                        val newUserRedPocketValue = DataCenter.getInstance().getNewUserRedPocketValue()
                        if (UserUtil.isForceGuideUser(newUserRedPocketValue) ||
                            UserUtil.isMaskGuideUser(newUserRedPocketValue) ||
                            UserUtil.isUserCode14(newUserRedPocketValue)
                        ) {
                            if (!state) {
                                showFloatWindow()
                            }
                        } else {
                            showFloatWindow()
                        }
                    }
                }
            })
            // Mode 5 and the user checks below can both apply; setting the same flags to false
            // twice does no harm.
            if (OperateModeUtil.getInstance().isOperateMode5()) {
                //运营模式5，不可拦截返回键和点击遮罩Fragment消失
                guideViewFragment!!.setEnableBackPressed(false)
                guideViewFragment!!.setEnableDismissByClickTheMask(false)
            }
            val value = DataCenter.getInstance().getNewUserRedPocketValue()
            if (UserUtil.isForceGuideUser(value) || UserUtil.isMaskGuideUser(value) ||
                UserUtil.isUserCode14(value)
            ) {
                guideViewFragment?.setEnableBackPressed(false)
                guideViewFragment?.setEnableDismissByClickTheMask(false)
            }
        }
        ComponentManager.getInstance().newUserTasksProvider().runAfterTasksReady {
            showGuideViewFragmentNow(mDramaHolderBUIDone)
        }
    }

    /**
     * Proceeds only while FragmentAliveChecker.check is false, the same state
     * newUserRedPocketMaskEvent requires. commitAllowingStateLoss lets the add go through even
     * after state is saved, at the cost of losing it on restore.
     */
    private fun showGuideViewFragmentNow(mDramaHolderBUIDone: DramaHolderEvent) {
        if (guideViewFragment != null && !FragmentAliveChecker.check(this@DramaMainFragment)) {
            guideViewFragment!!.setDramaHolderBUIDone(mDramaHolderBUIDone)
            parentFragmentManager.beginTransaction()
                .add(R.id.fra_container, guideViewFragment!!)
                .setMaxLifecycle(
                    guideViewFragment!!,
                    Lifecycle.State.RESUMED
                )
                .commitAllowingStateLoss()
            hasShowGuideViewFragment = true
        }
    }


    /**
     * Reuses one UnlockDramaDialog, wiring its open, timeout and back runnables at creation. Each
     * call updates whether the open timer may start, and shows it with a last argument of 7 for
     * code-15 users and 4 otherwise.
     */
    private fun showNewUserRedPocketDialogNow(enableOpenTimber: Boolean) {
        activity?.let {
            if (newUserRedPocketDialog == null) {
                newUserRedPocketDialog = UnlockDramaDialog(it)
                newUserRedPocketDialog!!.run {
                    enableBackPressedCancel = true
                    openRunnable = Runnable {
                        onRedPocketOpen()
                    }
                    openTimeOutRunnable = Runnable {
                        onRedPocketOpenTimeout()
                    }
                    backPressedRunnable = Runnable {
                        onRedPocketBackPressed()
                    }
                }
            }
            newUserRedPocketDialog?.enableStartOpenTimber(enableOpenTimber)
            val load = DataCenter.getInstance().getNewUserRedPocketValue()
            if (UserUtil.isUserCode15(load)) {
                newUserRedPocketDialog?.show(null, null, 7)
            } else {
                newUserRedPocketDialog?.show(null, null, 4)
            }
            SensorsEventReporter.reportPopEvent(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), null)
        }
    }

    /**
     * Opening and timing out both end in showAdLoadingAnimatorView; they differ only in the click
     * values reported.
     */
    private fun onRedPocketOpen() {
        SensorsEventReporter.reportPopClick(
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()),
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()),
            null
        )
        showAdLoadingAnimatorView()
    }

    private fun onRedPocketOpenTimeout() {
        SensorsEventReporter.reportPopClick(
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()),
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()),
            null
        )
        showAdLoadingAnimatorView()
    }

    /**
     * Backing out of the dialog still asks the presenter for the award, then shows the new-user
     * tip once the withdraw-guide result arrives.
     */
    private fun onRedPocketBackPressed() {
        SensorsEventReporter.reportPopClick(
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()),
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()),
            null
        )

        presenter.receiveAward(true)
        DataCenter.getInstance().getWithdrawGuideTest {
            showNewUserTip(true)
        }
    }

    /**
     * Adds a full-screen loading overlay, starts its animation and reports the pop; the field
     * keeps the view for dismissNewUserRedPocketLoadingView.
     */
    private fun showNewUserRedPocketLoadingViewNow() {
        if (view is ViewGroup) {
            (context)?.let {
                newUserRedPocketLoadingView = NewUserRedPocketLoadingView(it)

                (view as ViewGroup).addView(
                    newUserRedPocketLoadingView,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
                newUserRedPocketLoadingView?.playLottieAnimation()
                SensorsEventReporter.reportPopEvent(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), null)
            }
        }
    }

    /**
     * Presenter calls may come from any thread, so the work is posted to the UI thread.
     */
    override fun showNewUserRedPocketLoadingView2() {
        MainThreadPoster.runOnUiThread {
            showNewUserRedPocketLoadingView2Now()
        }
    }

    private fun showNewUserRedPocketLoadingView2Now() {
        if (view is ViewGroup) {
            (context)?.let {
                newUserRedPocketLoadingView2 = NewUserRedPocketLoadingView2(it)

                (view as ViewGroup).addView(
                    newUserRedPocketLoadingView2,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
                newUserRedPocketLoadingView2?.playAnimation()
                SensorsEventReporter.reportPopEvent(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), null)
            }
        }
    }

    /**
     * The tip view is not added here: onDataBound adds the view it is given. onWatchResult removes
     * it and clears the field, and onBackPressed treats a non-null field as "tip is showing".
     */
    private fun showNewUserTipNow(context: Context) {
        newUserTipView = NewUserTipView(context)
        newUserTipView!!.setCallback(object : NewUserTipView.TipListener {
            override fun onDataBound(tipView: View) {
                (view as? ViewGroup)?.addView(
                    tipView,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
            }

            // Cancelling the watch shows the unlock success tip instead.
            override fun onWatchCancelled() {
                showNewUserUnLockSuccessTip()
            }

            override fun onFreeGetClick() {
                DataCenter.getInstance().getWithdrawGuideTest {
                    showAdLoadingAnimatorView()
                }
            }

            // When the countdown ends, the award is requested after the withdraw-guide result
            // comes back.
            override fun onCountdownFinished() {
                DataCenter.getInstance().getWithdrawGuideTest {
                    presenter.receiveAward(true)
                }
            }

            // When the result comes from an attempt to quit, the float window refresh is skipped;
            // in every case the view is hidden, removed and the field cleared.
            override fun onWatchResult(tipView: View, isByTryQuit: Boolean) {
                tipView.visibility = View.GONE
                if (!isByTryQuit) {
                    pageChangeForFloatWindow()
                }
                (view as? ViewGroup)?.removeView(tipView)
                newUserTipView = null
            }
        })
    }

    /**
     * Lines up the success animation with the first tab when that fragment is a LoadingView
     * reporting a positive dramaDataTop; zero or less keeps the view's default margin. The dismiss
     * listener hides and removes the view and clears the field.
     */
    private fun showNewUserUnLockSuccessTipNow(context: Context) {
        newUserTipUnlockSuccessView = NewUserTipUnlockSuccessView(context)
        viewPager?.let {
            val dramaListFragment =
                (it.adapter as TabNewsFragmentFragmentStateAdapter).getFragment(0)
            if (dramaListFragment is LoadingView) {
                val dramaDataTop = dramaListFragment.dramaDataTop
                if (dramaDataTop > 0) {
                    newUserTipUnlockSuccessView!!.setAnimatorTopMargin(dramaDataTop)
                }
            }
        }
        newUserTipUnlockSuccessView!!.dismissListener = (object :
            NewUserTipUnlockSuccessView.DismissListener {
            override fun onDismiss(selfView: View) {
                selfView.visibility = View.GONE
                (view as? ViewGroup)?.removeView(selfView)
                newUserTipUnlockSuccessView = null
            }
        })
        (view as? ViewGroup)?.addView(
            newUserTipUnlockSuccessView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    /**
     * Copies the award bean into a MovieTicketBalanceBean, using 0 for missing numbers and passing
     * nullable fields through. A double award sets its texts, wires show and dismiss to report and
     * then run closeOrGoRunnable, shows the dialog and posts a balance refresh after 300 ms.
     * Otherwise the button text depends on whether the balance can be withdrawn, and showing is
     * left to StrongNetRedPocketSuccessCallback once the source is ready.
     */
    fun showStrongNetEarnNewUserRedPocketSuccessDialog(
        bean: ReceiveAwardBean?,
        isDoubleAward: Boolean
    ) {
        // First access builds the lazy dialog with requireActivity, which throws if the fragment
        // is not attached.
        val dialog = newUserRedPocketSuccessDialog

        val userBalanceBean = MovieTicketBalanceBean()
        userBalanceBean.run {
            accountBalanceValue = bean?.accountBalanceValue
            accountBalanceUnit = bean?.accountBalanceUnit
            movieTicketBalanceValue = bean?.movieTicketBalanceValue ?: 0L
            movieTicketBalanceUpperLimit = bean?.movieTicketBalanceUpperLimit ?: 0L
            movieTicketBalanceUnit = bean?.movieTicketBalanceUnit ?: 0
            curBalanceValueLower = bean?.curBalanceValueLower ?: 0.0
            curBalanceValueUpper = bean?.curBalanceValueUpper ?: 0.0
            movieTicketExchangeRatio = bean?.movieTicketExchangeRatio ?: 0.0
            millWelfareBallBody = bean?.millWelfareBallBody
            userLevel = bean?.userLevel ?: 0
        }

        dialog.config = userBalanceBean
        if (isDoubleAward) {
            newUserRedPocketSuccessDialog.expVisible = true
            newUserRedPocketSuccessDialog.description = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            newUserRedPocketSuccessDialog.buttonText = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            newUserRedPocketSuccessDialog
                .showListener = { _: IntArray?, _: IntArray? ->
                    SensorsEventReporter.reportPopClick(
                        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()),
                        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()),
                        null
                    )
                    closeOrGoRunnable()
                }
            newUserRedPocketSuccessDialog
                .dismissListener = { _: IntArray?, _: IntArray? ->
                    SensorsEventReporter.reportPopClick(
                        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()),
                        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()),
                        null
                    )
                    closeOrGoRunnable()
                }
            SensorsEventReporter.reportPopEvent(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), null)
            newUserRedPocketSuccessDialog.show()
            MainThreadPoster.postDelayed(Runnable {
                EventBus.getDefault().post(BalanceRefreshEvent())
            }, 300)
        } else {
            newUserRedPocketSuccessDialog.expVisible = false
            DataCenter.getInstance().checkCurrentBalanceCouldWithDraw {
                if (it) {
                    newUserRedPocketSuccessDialog.buttonText = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                } else {
                    newUserRedPocketSuccessDialog.buttonText = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                }
                DramaUtil.whenSourceReady(StrongNetRedPocketSuccessCallback(this, it))
            }
        }
    }

    /**
     * Runs after either button of the double-award dialog, so that dialog closing is what opens
     * the guide gate or shows a parked guide.
     */
    private fun closeOrGoRunnable() {
        DataCenter.getInstance().getWithdrawGuideTest {
            checkShowGuide()
        }
    }

    /**
     * The mask is made visible before fading in to full alpha over the given duration, and the
     * navigation bar turns black.
     */
    private fun showTabMask(maskColor: String?, duration: Long) {
        tabContainerMask?.let {
            if (!maskColor.isNullOrEmpty()) {
                it.setBackgroundColor(Color.parseColor(maskColor))
            }
            it.visibility = View.VISIBLE
            activity?.let { activity ->
                BarUtils.setNavBarColor(
                    activity,
                    ContextCompat.getColor(it.context, R.color.color_000000)
                )
            }
            it.animate()?.apply {
                cancel()
                alpha(1F)
                // Clears the hide listener so the end of this show fade does not run the hide
                // callback.
                setListener(null)
                setDuration(duration)
                interpolator = LinearInterpolator()
                start()
            }
        }
    }

    /**
     * The overlay is built on the UI thread only when the root is a ViewGroup and a context
     * exists, but the balance refresh is posted after 300 ms in every case.
     */
    fun showWeakNetEarnNewUserRedPocketSuccessView(bean: ReceiveAwardBean?) {
        if (view is ViewGroup) {
            (context)?.let {
                MainThreadPoster.runOnUiThread {
                    showWeakNetEarnNewUserRedPocketSuccessViewNow(it, bean)
                }
            }
        }
        MainThreadPoster.postDelayed(Runnable {
            EventBus.getDefault().post(BalanceRefreshEvent())
        }, 300)
    }

    private fun showWeakNetEarnNewUserRedPocketSuccessViewNow(
        context: Context,
        bean: ReceiveAwardBean?
    ) {
        // Any earlier success view is dismissed before a new one is built.
        dismissWeakNetEarnNewUserRedPocketSuccessView()
        if (weakNetEarnNewUserRedPocketSuccessView == null) {
            val view =
                NewUserRedPocketSuccessView(context)
            view.onCloseListener = {
                view.stopCountdown()
                dismissWeakNetEarnNewUserRedPocketSuccessView()
            }
            // Close stops the countdown and removes the view; go is handled by
            // WeakRedPocketSuccessAction1.
            view.onGoListener = WeakRedPocketSuccessAction1(this, view)
            weakNetEarnNewUserRedPocketSuccessView = view
        }

        weakNetEarnNewUserRedPocketSuccessView?.run {
            // The balance is the lower value as a Java double string, for example 1.5 gives "1.5"
            // and 2.0 gives "2.0"; a missing bean gives an empty string.
            setBalanceNum(bean?.let {
                java.lang.Double.valueOf(it.curBalanceValueLower).toString()
            } ?: "")
        }
        // The pop event is reported only after the new-user tasks are ready, which can be after
        // the view appears.
        ComponentManager.getInstance().newUserTasksProvider().runAfterTasksReady {
            SensorsEventReporter.reportPopEvent(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), null)
        }
        (view as? ViewGroup)?.addView(
            weakNetEarnNewUserRedPocketSuccessView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        // Preloads the page that onBackPressed starts when this view is backed out of.
        activity?.let {
            CPOnSPage.preload(it, StatusTextProvider.getHintText())
        }
    }

    private fun startNewUserRedPocketDialogOpenTimberNow() {
        // The timer is enabled first so the check that follows may start it.
        newUserRedPocketDialog?.enableStartOpenTimber(true)
        newUserRedPocketDialog?.checkStartOpenTimber()
    }

    /**
     *  前往内部购买页
     */
    override fun goToInnerBuyPage(isNewUser: Boolean) {
        // The manager and the fragment are captured here, so the close callback removes this exact
        // fragment from the same manager.
        val fm: FragmentManager = parentFragmentManager
        val fragment: AbDramaInnerBuyFragment<*> = innerBuyFragment(isNewUser)
        innerBuyFragment = fragment
        // Closing without a purchase asks the presenter to show the new-user tip; in every case
        // the page is removed and the cache cleared.
        val innerBuyCallback = object : AbDramaInnerBuyFragment.InnerBuyCallback {
            override fun onClosed(f: Fragment, fromBuy: Boolean) {
                if (!fromBuy) {
                    presenter.showNewUserTip()
                }
                fm.beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss()
                innerBuyFragment = null
            }
        }
        fragment.mInnerBuyCallback = innerBuyCallback
        // The page is capped at RESUMED and committed allowing state loss, like the guide
        // fragment.
        fm.beginTransaction()
            .add(
                R.id.fra_container, fragment
            )
            .setMaxLifecycle(
                fragment,
                Lifecycle.State.RESUMED
            )
            .commitAllowingStateLoss()
    }

    override fun layoutResID(): Int = R.layout.gz_drama_main_fragment

    /**
     * As a sticky subscriber it also receives the last posted event when it registers, so a
     * request made before this fragment existed still switches the tab. Checks run in order and
     * the first marker found wins: page 0, 1 or 2, with no animation; no match leaves the page
     * unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun mainTransitEvent(event: DramaMainEventSubscriber) {
        event.targetFragmentName.let {
            if (it.contains(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))) {
                viewPager?.setCurrentItem(
                    0, false
                )
            } else if (it.contains(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))) {
                viewPager?.setCurrentItem(
                    1, false
                )
            } else if (it.contains(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))) {
                viewPager?.setCurrentItem(
                    2, false
                )
            }
        }
    }

    /**
     * A dialog that was never created counts as dismissed.
     */
    override fun newUserRedPocketDialogIsDismiss(): Boolean {
        val dialog = newUserRedPocketDialog
        return dialog == null || !dialog.isShowing
    }

    /**
     * Ignores a null event, a fragment for which FragmentAliveChecker.check is true, or a guide
     * already shown. Then delayed-guide users pass through the gate, other users show the guide
     * now unless they are no-guide users, who see nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun newUserRedPocketMaskEvent(dramaHolderBUIDone: DramaHolderEvent?) {
        if (dramaHolderBUIDone == null || FragmentAliveChecker.check(this@DramaMainFragment) ||
            hasShowGuideViewFragment
        ) {
            return
        }
        DataCenter.getInstance().getWithdrawGuideTest { map ->
            if (UserUtil.isDelayedGuideUser(map)) {
                // If the gate is open the guide shows now; otherwise the event is parked until
                // checkShowGuide runs.
                synchronized(this@DramaMainFragment) {
                    if (isCanShowGuide.get()) {
                        showGuideViewFragment(dramaHolderBUIDone)
                    } else {
                        mDramaHolderBUIDone = dramaHolderBUIDone
                    }
                }
            } else if (!UserUtil.isNoGuideUser(map)) {
                showGuideViewFragment(dramaHolderBUIDone)
            }
        }
    }

    /**
     * Offers the press in a fixed order and stops at the first taker: weak-net success view,
     * guide, web view back action, inner-buy page, new-user tip, unlock tip, then the current tab
     * fragment. Reordering these changes which overlay closes first.
     */
    override fun onBackPressed(): Boolean {
        weakNetEarnNewUserRedPocketSuccessView?.run {
            stopCountdown()
            dismissWeakNetEarnNewUserRedPocketSuccessView()
            SensorsEventReporter.reportPopClick(
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()),
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()),
                null
            )
            // Whether the started page closes, fails or errors, the new-user tip follows, so the
            // flow goes on in all three cases.
            activity?.let {
                CPOnSPage.start(it, StatusTextProvider.getHintText(),
                    object : AdListener3() {
                        override fun onAdClosed() {
                            super.onAdClosed()
                            showNewUserTip(true)
                        }

                        override fun onAdFailed(msg: String?) {
                            super.onAdFailed(msg)
                            showNewUserTip(true)
                        }

                        override fun onAdError(code: CodeMessage?) {
                            super.onAdError(code)
                            showNewUserTip(true)
                        }
                    }
                )
            }

            return true
        }
        guideViewFragment?.let {
            // A guide that is still added and not being removed handles the press itself.
            if (it.isAdded && !it.isRemoving) {
                it.onBackPressed()
                return true
            }
        }
        // When the web view has its own back action the press counts as consumed.
        if (DramaCommonWebView.getInstance().hasBackAction()) {
            return true
        }
        innerBuyFragment?.let {
            if (it.isAdded && !it.isRemoving) {
                it.onBackPressed()
                return true
            }
        }
        // With the tip showing, code-1 users still receive the award; the click is reported and
        // the tip is told the watch result with false.
        if (newUserTipView != null) {
            DataCenter.getInstance().getWithdrawGuideTest {
                if (UserUtil.isUserCode1(it)) {
                    presenter.receiveAward(true)
                }
            }
            SensorsEventReporter.reportPopClick(
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()),
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()),
                null
            )
            newUserTipView!!.notifyWatchResult(false)
            return true
        }
        if (newUserTipUnlockSuccessView != null) {
            newUserTipUnlockSuccessView!!.notifyDismiss()
            return true
        }
        // The current tab gets the press only if it is a LayoutBaseFragment; otherwise the base
        // class decides.
        val fragment = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(
            selectedPosition
        )
        if ((fragment is LayoutBaseFragment) && fragment.onBackPressed()) {
            return true
        }
        return super.onBackPressed()
    }

    /**
     * Unregisters from EventBus and hides the float window before the presenter is destroyed.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        DramaCommonWebView.getInstance().hide()
        presenter.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // After the first tip call, returning to the screen refreshes the float window unless a
        // tip is still on screen.
        if (checkTipShowFinish && newUserTipView == null) {
            pageChangeForFloatWindow()
        }
        if (needShowNewUserTip) {
            needShowNewUserTip = false
            showNewUserTip(true)
        }
    }

    /**
     * Registers for EventBus here, pairing with the unregister in onDestroy. Swiping is off, so
     * pages change only through tab clicks and setCurrentItem. requestTab leads the presenter to
     * call showTabPage, and the activity-bound setup runs only while attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ComponentManager.getInstance().setApplication(AppHelper2.getApplication())
        EventBus.getDefault().register(this)
        StatusBarUtils2.setLightStatusBar(activity)
        viewPager?.setUserInputEnabled(false)
        // The empty listener makes the mask clickable so it swallows taps instead of passing them
        // to the tabs below.
        tabContainerMask?.setOnClickListener {
        }
        presenter.requestTab()
        activity?.run {
            DramaCommonWebView.getInstance().attach(this)
            presenter.checkPreLoadDramaA(this)
            presenter.checkShowFloatWindow()
            presenter.startMainFlow(this)
        }
        doubleItRedEnvelopeView = view.findViewById(R.id.double_it_red_envelope_view)
    }

    override fun pauseNewUserRedPocketDialogOpenTimber() {
        MainThreadPoster.runOnUiThread {
            // Posted so the dialog timer is only touched on the UI thread.
            newUserRedPocketDialog?.pauseOpenTimber()
        }
    }

    /**
     * Chooses the result screen after the withdraw-guide result and first removes the ad loading
     * overlay. Double awards get the double dialog, code-15 users the weak-net view, and everyone
     * else the strong-net dialog without the double texts.
     */
    override fun receiveAward(
        isDouble: Boolean,
        bean: ReceiveAwardBean?
    ) {
        DataCenter.getInstance().getWithdrawGuideTest {
            dismissAdLoadingAnimatorView()
            if (isDouble) {
                showDoubleItSuccessRedEnvelopeViewDialog(bean)
            } else if (UserUtil.isUserCode15(it)) {
                showWeakNetEarnNewUserRedPocketSuccessView(bean)
            } else {
                showStrongNetEarnNewUserRedPocketSuccessDialog(bean, false)
            }
        }
    }

    override fun resumeNewUserRedPocketDialogOpenTimber() {
        MainThreadPoster.runOnUiThread {
            newUserRedPocketDialog?.resumeOpenTimber()
        }
    }

    /**
     * Shows the float window only while attached to an activity.
     */
    override fun showFloatWindow() {
        activity?.let {
            DramaCommonWebView.getInstance().show(it)
        }
    }

    override fun showNewUserRedPocketDialog(enableOpenTimber: Boolean) {
        MainThreadPoster.runOnUiThread {
            showNewUserRedPocketDialogNow(enableOpenTimber)
        }
    }

    override fun showNewUserRedPocketLoadingView() {
        MainThreadPoster.runOnUiThread {
            showNewUserRedPocketLoadingViewNow()
        }
    }

    /**
     * True builds the tip on the UI thread when a root ViewGroup and context exist; false
     * refreshes the float window after 1000 ms. Either way checkTipShowFinish becomes true.
     */
    override fun showNewUserTip(needShowFloat: Boolean) {
        if (needShowFloat) {
            if (view is ViewGroup) {
                (context)?.let {
                    MainThreadPoster.runOnUiThread {
                        showNewUserTipNow(it)
                    }
                }
            }
        } else {
            MainThreadPoster.runOnUiThreadDelayed({
                pageChangeForFloatWindow()
            }, 1000)
        }
        checkTipShowFinish = true
    }

    /**
     * Needs a root ViewGroup and a context; otherwise nothing is shown.
     */
    override fun showNewUserUnLockSuccessTip() {
        if (view is ViewGroup) {
            (context)?.let {
                MainThreadPoster.runOnUiThread {
                    showNewUserUnLockSuccessTipNow(it)
                }
            }
        }
    }

    /**
     * Expects a non-empty list: GridLayoutManager rejects a span count below 1, and ViewPager2
     * rejects an offscreen limit of 0. One span per tab puts every tab in one row, and an
     * offscreen limit equal to the tab count keeps all pages alive.
     */
    override fun showTabPage(mainTabs: MutableList<FragmentState>) {
        weatherTabContainer?.run {
            layoutManager = GridLayoutManager(context, mainTabs.size)
            tabAdapter = MainTabAdapter().apply {
                // Tab clicks jump straight to the page; the page callback then updates the tab
                // row.
                setOnItemClickListener { _, _, position ->
                    viewPager?.setCurrentItem(position, false)
                    TabClickReporter.onTabClick(position)
                }
            }
            adapter = tabAdapter
            tabAdapter?.setNewData(mainTabs)
        }
        viewPager?.run {
            offscreenPageLimit = mainTabs.size
            adapter =
                TabNewsFragmentFragmentStateAdapter(
                    this@DramaMainFragment,
                    mainTabs
                )
            //设置滚动监听
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // The first onPageSelected, from the initial page, only updates the tab row and
                // selectedPosition; later selections also refresh the float window, check the
                // switch ad and report tracking.
                private var viewpageInitFinish = false
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    this@DramaMainFragment.refreshTabUI(mainTabs, position)
                    selectedPosition = position
                    if (viewpageInitFinish) {
                        pageChangeForFloatWindow()
                        checkShowSwitchAd(position)
                        checkSensorsTrack(position)
                    }
                    if (!viewpageInitFinish) {
                        viewpageInitFinish = true
                    }
                }
            })
        }

    }

    override fun startNewUserRedPocketDialogOpenTimber() {
        // Posted so the dialog timer starts on the UI thread.
        MainThreadPoster.runOnUiThread {
            startNewUserRedPocketDialogOpenTimberNow()
        }
    }

    /**
     * Hide always applies. Show is skipped when the target is the drama list or ad page path and
     * the current tab's lowercased class name lacks the matching marker; any other target always
     * shows the mask.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tabMaskEvent(event: TabMaskEvent) {
        if (event.isShow) {
            val fragment =
                (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(
                    selectedPosition
                )
            val lowerCase = (fragment?.javaClass?.simpleName ?: "").lowercase()
            // A missing target falls back to a fixed string before the path checks.
            val showTarget = event.showTarget ?: IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            if (DramaRouterPath.dramaListPath == showTarget &&
                !lowerCase.contains(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
            ) {
                return
            }
            if (DramaRouterPath.adPagePath == showTarget &&
                !lowerCase.contains(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
            ) {
                return
            }
            showTabMask(event.maskColor, event.duration)
        } else {
            hideTabMask(event.maskColor, event.duration)
        }
    }

    /**
     * The presenter gets its view reference here, before any of its calls reach this fragment.
     */
    override fun newBasePresenter(): DramaMainPresenter {
        return DramaMainPresenter().apply {
            view = this@DramaMainFragment
        }
    }


    /**
     * Serves the fragments held in FragmentState, so createFragment and getFragment return the
     * same instance for a position; an out-of-range position throws IndexOutOfBoundsException.
     */
    class TabNewsFragmentFragmentStateAdapter(
        fragment: Fragment,
        private val tabs: List<FragmentState>
    ) : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            return tabs[position].fragment
        }

        fun getFragment(position: Int): Fragment {
            return tabs[position].fragment
        }

        override fun getItemCount(): Int {
            return tabs.size
        }

        fun getTabs(): List<FragmentState> {
            return tabs
        }
    }
}
