/*
 * Sends the tab position as one JSON property of an analytics event through the SDK's shared
 * instance; the key and the event name are hidden strings.
 */
package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/** 上报主页底部标签的点击。 */
object TabClickReporter {
    @JvmStatic
    fun onTabClick(position: Int) {
        val properties = JSONObject()
        properties.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), position)
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(byteArrayOf(), byteArrayOf()), properties)
    }
}
