/*
 * Shows an ad through AdManager whenever a resumed activity passes AdManager.shouldShow. Failing
 * that, a BasePresenterActivity2 whose class name contains a decoded marker still gets one. All
 * other lifecycle callbacks are empty.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.syvetor.drama.base.BasePresenterActivity2

class ActivityResumeListener(private val adManager: AdManager) :
    Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        if (adManager.shouldShow(activity)) {
            adManager.show(activity)
        }else{
            // 类名匹配的标题栏页面同样展示
            if(activity is BasePresenterActivity2<*>){
                // Matches against the full class name, package included, ignoring case; shouldShow
                // is not consulted on this path.
                if(activity.javaClass.name.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()),true)){
                    adManager.show(activity)
                }
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
