/*
 * Shows a balance header with a withdraw button above an embedded content page, with a loading
 * indicator covering the page until that content page is built. On view creation the header texts
 * and click handler are set, loading is shown, and requestData chains two DataCenter callbacks
 * before creating the content fragment through the component service and placing it in the
 * container. The fragment reference kept from that step is read again in onResume, which also asks
 * the presenter for the balance; the presenter answers through balanceInfoCallback.
 */
package com.syvetor.drama.home.kuaishou

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.ConfigProvider
import unnamed.DramaKSHomeView
import unnamed.LoadingView
import unnamed.StringDecoder
import unnamed.UserProfile

class DramaKSHomeFragment : BasePresenterFragment<DramaKSHomePresenter>(), DramaKSHomeView, LoadingView {

    private val TAG = StringDecoder.decode(byteArrayOf(0x38,0x49,0x7c,0xa9.toByte(),0xbf.toByte(),0x85.toByte(),0x46,0x97.toByte(),0x48,0xd,0x8b.toByte(),0x5e,0xf7.toByte(),0xd0.toByte(),0xb8.toByte(),0xf3.toByte()), byteArrayOf(0x5a,0xe2.toByte(),0x9,0xce.toByte(),0x85.toByte(),0x9,0xf9.toByte(),0x31,0x47))

    /**
     * These lazy lookups cache their first result, including null, so they must first be read
     * after the view exists, as initView and later callbacks do.
     */
    private val myPocketTextTv by lazy { view?.findViewById<TextView>(R.id.my_pocket_text_tv) }
    private val amountTv by lazy { view?.findViewById<TextView>(R.id.amount_tv) }
    private val amountUnitTv by lazy { view?.findViewById<TextView>(R.id.amount_unit_tv) }
    private val withdrawTv by lazy { view?.findViewById<TextView>(R.id.withdraw_tv) }

    private val containerLayout by lazy { view?.findViewById<View>(R.id.container_layout) }
    private val pageLoadingView by lazy{ view?.findViewById<View>(R.id.page_loading)}
    /**
     * Stays null until requestData succeeds, so onResume does nothing to it before then or after a
     * failed creation.
     */
    private var ksTubePageFragment : Fragment?=null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Loading is shown before the request starts, and only the end of the requestData callback
        // chain hides it.
        showLoading()
        requestData()
    }

    private fun initView(){
        myPocketTextTv?.text = StringDecoder.decode(byteArrayOf(0x86.toByte(),0xac.toByte(),0xff.toByte(),0xd6.toByte(),0xf4.toByte(),0x8a.toByte(),0x14,0xc),
            byteArrayOf(0x7b,0x8e.toByte(),0x7f,0xa4.toByte(),0x8b.toByte()))

        amountUnitTv?.text = StringDecoder.decode(byteArrayOf(0xde.toByte(),0x90.toByte(),0x7f,0x4,0x15,0x44,0x35,0xb5.toByte(),0x48),
            byteArrayOf(0xba.toByte(),0xfc.toByte(),0x16,0x6f,0x7c,0x22,0x5))

        withdrawTv?.text = StringDecoder.decode(byteArrayOf(0x20,0x4,0x6a,0x2,0x62,0x16,0x32),byteArrayOf(0x64,0x78))

        // Opens the default withdraw route first, then reports the click to the analytics helper.
        withdrawTv?.setOnClickListener {
            DramaRouterPath.jumpToWithdrawDefault(activity)
            val clickedView = it
            SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
        }
    }

    override fun newBasePresenter(): DramaKSHomePresenter {
        // The presenter keeps this view until its destroy runs; after that, balance results are
        // dropped.
        presenter = DramaKSHomePresenter()
        presenter.view = this
        return presenter
    }

    override fun layoutResID() = R.layout.gz_drama_ks_home_fragment

    override fun balanceInfoCallback(balanceInfo: UserProfile.BalanceInfo) {
        StringDecoder.decode(byteArrayOf(0xfe.toByte(),0x9e.toByte(),0x9,0x5a,0x3b,0x59,0x99.toByte(),0xa5.toByte()),byteArrayOf(0x9,0x7c,0xd1.toByte(),0xb,0x5c,0x40,0xb3.toByte()))
        // The balance text is shown exactly as the presenter delivers it, without local
        // formatting.
        amountTv?.text = balanceInfo.showBalance
    }

    override fun onResume() {
        super.onResume()
        // The isAdded check ensures the embedded page only gets resume and visibility calls once
        // it is attached through the child fragment manager.
        if(ksTubePageFragment!=null && ksTubePageFragment!!.isAdded){
            ksTubePageFragment?.onResume()
            ksTubePageFragment?.setUserVisibleHint(true)
        }

        // The balance is requested again on every resume, not only on first creation.
        presenter.requestBalanceInfo()
        StringDecoder.decode(byteArrayOf(0xab.toByte(),0x86.toByte(),0xf2.toByte(),0xd5.toByte(),0x1e,0x8d.toByte(),0xdb.toByte(),0xa7.toByte(),0x12,0xb1.toByte(),0xee.toByte(),0x79,0x32,0xbd.toByte(),0xde.toByte(),0x81.toByte(),0x7c),byteArrayOf(0xee.toByte(),0xb4.toByte(),0x8e.toByte(),0xb9.toByte(),0xc3.toByte(),0xfc.toByte(),0x6b,0x9a.toByte()))
    }

    override fun getDramaDataTop(): Int {
        // Falls back to 0 when the container view is not found.
        return containerLayout?.top ?: 0
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    private fun requestData(){
        // The unlock config must arrive first, because the no-expiry flag decides whether that
        // config is used at all.
        DataCenter.getInstance().queryUnlockEpisodeConfig { globalUnlockEpisode ->
            DataCenter.getInstance().requestNoExpiry { value ->
                    try{
                        ksTubePageFragment = run {
                            // When the flag is true the unlock count becomes Int.MAX_VALUE;
                            // otherwise a config value of 5 is passed as 5.
                            ComponentManager.getInstance().getDramaKSService().createContentPage(
                                context, ConfigProvider.getInstance().getUserInfo().userId, if(value) Int.MAX_VALUE else globalUnlockEpisode, 1
                            ) { drama ->
                                drama?.let {
                                    // Play opens only when the clicked item and the context are
                                    // both non-null; the context is null once the fragment is
                                    // detached.
                                    context?.let { context -> DramaPlayActivity.openDramaPlayFromBean(context, it) }
                                }
                            }
                        }.fragment
                        // commitAllowingStateLoss lets the replace run even if the callback
                        // arrives after state was saved. Any exception is swallowed, and loading
                        // is still hidden below.
                        ksTubePageFragment?.let {
                            childFragmentManager.beginTransaction()
                                .replace(R.id.container_layout, it)
                                .commitAllowingStateLoss()
                        }
                    }catch (e:Exception){
                    }
                hideLoading()
            }
        }
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

}
