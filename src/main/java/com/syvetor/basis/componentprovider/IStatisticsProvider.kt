/*
 * Declares event tracking as an event name plus JSON properties. The one implementation forwards
 * each event, unchanged, to the SensorsDataAPI singleton.
 */
package com.syvetor.basis.componentprovider

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/** 统计事件上报。 */
interface IStatisticsProvider {
    fun track(eventName: String?, params: JSONObject?)
}

/** 统计事件交给神策上报。 */
class SensorsStatisticsProvider : IStatisticsProvider {
    override fun track(eventName: String?, params: JSONObject?) {
        SensorsDataAPI.sharedInstance().track(eventName, params)
    }
}
