package unnamed

import android.app.Activity
import org.json.JSONObject

/**
 * A float window over the app's pages (a web page drawn above them): shown and hidden on a page, told of page
 * changes, play events and results, and asked to take the back key. Each window answers the calls it has a use for.
 */
interface AdManager {

    fun show(activity: Activity)

    fun hide()

    fun preload(activity: Activity) {}

    fun isShowing(): Boolean = false

    // a page it was shown on is resumed: show it there again
    fun shouldShow(activity: Activity): Boolean = hasVisited(activity)

    fun hasVisited(activity: Activity): Boolean = false

    fun onActivityResumed(activity: Activity) {}

    fun onPageShow(activity: Activity) {}

    fun onPageChange(activity: Activity, pageName: String) {}

    fun navigate(pageName: String) {}

    fun pushData(activity: Activity, data: JSONObject?) {}

    fun reloadPage() {}

    fun runScript(): Boolean = false

    fun canHandleBack(activity: Activity): Boolean = false

    fun sendResult(rewardCallBackAdScenes: Int, eCode: Int, eMsg: String) {}

    fun onPlayEvent(event: String) {}

    fun onEvent(activity: Activity, name: String) {}

    fun onUrlChanged(url: String) {}

    fun onConfigLoaded(activity: Activity, config: JSONObject?) {}

    fun onCallback(message: String) {}

    fun onError(errCode: Int, adnErrCode: Int, message: String) {}

    fun onDismiss(activity: Activity) {}

    fun release() {}
}
