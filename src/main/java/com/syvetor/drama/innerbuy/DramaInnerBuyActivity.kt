/*
 * Hosts the inner-buy screen as a single fragment, chosen by user group, fetched through ARouter
 * and given activityPageEntry. Back presses go to that fragment until its close callback removes
 * it. After that, the activity falls through to the default back handling. Destroying the activity
 * posts an InnerBuyCloseEvent on the default EventBus.
 */
package com.syvetor.drama.innerbuy

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.activity.BaseLoadingActivity
import com.syvetor.drama.R
import com.syvetor.drama.util.UserGroupTestManager
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import unnamed.InnerBuyCloseEvent
import unnamed.StringDecoder

@Route(path = "/Drama/DramaInnerBuyActivity")
class DramaInnerBuyActivity : BaseLoadingActivity() {

    /**
     * Stays empty unless ARouter injection finds a value in the launching intent.
     */
    @Autowired(name = "activity_page_entry")
    @JvmField
    var activityPageEntry: String = ""


    lateinit var innerBuyFragment: AbDramaInnerBuyFragment<*>
    /**
     * Set once the close callback has removed the fragment, so later back presses skip it.
     */
    var isRemovedFragment = false

    override fun onBackPressed() {
        if (innerBuyFragment.isAdded && !isRemovedFragment) {
            innerBuyFragment.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_include_fragment_activity)

        // When matchesAnyGroup() is true the FragmentB variant is used, otherwise
        // DramaInnerBuyFragment. A null or differently typed route result makes the cast throw.
        if (UserGroupTestManager.getInstance().matchesAnyGroup()) {
            val targetFragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activityPageEntry).navigation()

            innerBuyFragment = targetFragment as DramaInnerBuyFragmentB
        } else {
            val targetFragment =
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activityPageEntry).navigation()

            innerBuyFragment = targetFragment as DramaInnerBuyFragment
        }


        innerBuyFragment.mInnerBuyCallback = object : AbDramaInnerBuyFragment.InnerBuyCallback {
            override fun onClosed(
                fragment: Fragment,
                isRemoveAction: Boolean
            ) {
                supportFragmentManager.beginTransaction().remove(innerBuyFragment).commitAllowingStateLoss()
                // The flag must be set before calling onBackPressed. The removal commits
                // asynchronously, so isAdded may still be true, and without the flag the back
                // press would go back to the fragment instead of leaving the activity.
                isRemovedFragment = true
                onBackPressed()
            }
        }
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container_fl, innerBuyFragment)
                .setMaxLifecycle(innerBuyFragment, Lifecycle.State.RESUMED)
                .commitAllowingStateLoss()

    }

    override fun onDestroy() {
        EventBus.getDefault().post(InnerBuyCloseEvent())
        super.onDestroy()
    }

}
