/*
 * Both listeners are nullable; on success the caller receives the server's JSONObject.
 */
package com.syvetor.basis.componentprovider.user

import unnamed.Callbacks
import org.json.JSONObject

/** 账号调试：把服务器上本设备的用户 id 改成指定值。 */
interface IUserIdService {
    fun updateUserId(userId: Int, successListener: Callbacks.SuccessListener<JSONObject>?, errorListener: Callbacks.ErrorListener?)
}
