/*
 * Stores account info from the account service in EventReporter2 as a JSON object, then hands it
 * to the optional callback.
 */
package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import org.json.JSONObject
import unnamed.AppConfig2
import unnamed.ConfigCallback3
import unnamed.EventReporter2
import unnamed.StringDecoder

class UserInfoCacheCallback constructor(private val callback: ((AppConfig2?) -> Unit)?) : ConfigCallback3 {
    override fun onSuccess(info: AppConfig2?) {
        // A null result is dropped without invoking the callback, and so are errors.
        if (info == null) return
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // info is serialized with fastjson and reparsed as an org.json JSONObject, so it is stored
        // as a nested object rather than a string.
        jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONObject(JSON.toJSONString(info)))
        EventReporter2.putValue(jsonObject)
        callback?.invoke(info)
    }

    override fun onError(s: String?) {}

}
