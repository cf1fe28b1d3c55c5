package unnamed

import android.app.Activity
import android.widget.Toast

/**
 * 新用户直接进入播放页后，在该页面上提示正在播放的短剧。
 */
object PageNavigator {

    @JvmStatic
    fun open(activity: Activity, text: String, longDuration: Boolean) {
        Toast.makeText(activity, text, if (longDuration) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }
}
