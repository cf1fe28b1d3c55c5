/*
 * Sets up the launcher screen. It shows a splash, then puts a main fragment into the container and
 * removes the splash when that happens. When the main business service exists, it hears each
 * lifecycle step and may supply the fragment through a callback. Without the service, or when no
 * fragment has arrived by the end of onCreate, the default drama main fragment is used. Back
 * presses go to the fragment first, then to the service's exit dialog.
 */
package com.syvetor.main

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.drama.R
import com.syvetor.drama.main.DramaMainFragment
import com.syvetor.main.view.SplashScreen
import unnamed.RouteInfo

/** The launcher: hosts the main fragment in its container, with the splash over it. */
class MainActivity : AppCompatActivity() {

    private var splash: SplashScreen? = null
    private var mainFragment: LayoutBaseFragment? = null

    /**
     * Fetched from ComponentManager on each access rather than cached.
     */
    private val mainService: IMainBusinessService?
        get() = ComponentManager.getInstance().getMainBusinessService()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        splash = SplashScreen.show(this)
        // With no service, shows the default fragment and leaves onCreate; showMainFragment
        // returns Unit, so it can stand on the right of the elvis.
        val service = mainService ?: return showMainFragment(DramaMainFragment())
        service.onMainActivityCreated(this)
        // The path and the full string of the launch Intent's data are both null when the app
        // opens without a data URI.
        service.createMainFragment(this, RouteInfo(intent.data?.path, intent.dataString)) { fragment ->
            showMainFragment(fragment)
        }
        // The service's main route is a hidden path: without a route it hands none, and the main page is its @Route class.
        if (mainFragment == null) {
            // If the service's callback runs later, it calls showMainFragment again and replace
            // swaps its fragment in over this one.
            showMainFragment(DramaMainFragment())
        }
    }

    private fun showMainFragment(fragment: LayoutBaseFragment) {
        mainFragment = fragment
        // commitAllowingStateLoss lets a late callback commit even after the state was saved, at
        // the cost of the change being lost if that state is restored.
        supportFragmentManager.beginTransaction()
            .replace(R.id.main_container, fragment)
            .commitAllowingStateLoss()
        splash?.dismiss()
        // Cleared so that a second call, or onDestroy, does not dismiss the same splash again.
        splash = null
    }

    override fun onResume() {
        super.onResume()
        mainService?.onMainActivityResumed(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Without setIntent, later reads of intent would still return the launch Intent.
        setIntent(intent)
        mainService?.onMainActivityNewIntent(this, intent)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mainService?.onActivityResult(requestCode, resultCode, data)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // true means the fragment used the press; a null fragment counts as not having used it.
        if (mainFragment?.onBackPressed() == true) {
            return
        }
        val service = mainService
        if (service == null) {
            super.onBackPressed()
            return
        }
        // Finishing waits for the dialog's confirm callback, which runs onAppExit first;
        // dismissing the dialog leaves the activity open.
        service.showExitDialog(this, {
            service.onAppExit()
            finish()
        }, null)
    }

    override fun onDestroy() {
        mainService?.onMainActivityDestroyed(this)
        splash?.dismiss()
        super.onDestroy()
    }
}
