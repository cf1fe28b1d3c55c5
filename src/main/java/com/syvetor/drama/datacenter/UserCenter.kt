/*
 * Loads the user's account info as AppConfig2 and passes it to an optional callback. loadUserInfo
 * can answer from a JSON value cached in EventReporter2. Otherwise it asks the account service and
 * uses UserInfoCacheCallback to refresh that cache. requestUserInfo checks permission, authorizes,
 * binds the account and then reloads without the cache. A single shared instance is created lazily
 * in the companion.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.componentprovider.ComponentManager
import org.json.JSONObject
import unnamed.AppConfig2
import unnamed.AppHelper2
import unnamed.AuthCallback
import unnamed.AuthInfo
import unnamed.EventReporter2
import unnamed.StringDecoder
import unnamed.ToastUtil

class UserCenter {
    fun loadUserInfo(fromCache: Boolean, callback: ((AppConfig2?) -> Unit)?) {
        if (fromCache) {
            val jsonObject = JSONObject()
            // The cache key is built as a JSONObject. An empty or null value falls through to the
            // account service.
            jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val value = EventReporter2.getValue(jsonObject)
            if (!TextUtils.isEmpty(value)) {
                // fastjson parses the cached string into AppConfig2, and the method returns
                // without calling the account service.
                val parseObject = JSON.parseObject(value, AppConfig2::class.java)
                callback?.invoke(parseObject)
                return
            }
        }
        // fromCache is passed on to getUserInfo. A non-null result is stored before the callback
        // runs.
        ComponentManager.Companion.getInstance().getAccountService().getUserInfo(UserInfoCacheCallback(callback), fromCache)
    }

    fun requestUserInfo(callback: ((AppConfig2?) -> Unit)?) {
        // Without permission only a toast is shown, and the callback is never invoked.
        if (!AppHelper2.isPermissionGranted(AppHelper2.getApplication())) {
            ToastUtil.showToast(AppHelper2.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        ComponentManager.Companion.getInstance().getAccountService().authorize(AppHelper2.getApplication(), object : AuthCallback{
            override fun onSuccess(authInfo: AuthInfo?) {
                // A null authInfo shows a toast but, unlike cancel or error, does not invoke the
                // callback.
                if (authInfo == null) {
                    ToastUtil.showToast(AppHelper2.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    return
                }
                // After a successful bind, loadUserInfo(false, ...) skips the local cache. A bind
                // failure only shows a toast and leaves the callback uninvoked.
                ComponentManager.Companion.getInstance().getAccountService().bindAccount(
                    authInfo,
                    {loadUserInfo(false, callback) },
                    { e ->
                        ToastUtil.showToast(
                            AppHelper2.getApplication(),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    }
                )
            }

            override fun onCancel() {
                ToastUtil.showToast(AppHelper2.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                callback?.invoke(null)
            }

            override fun onError(errorMessage: String?) {
                ToastUtil.showToast(AppHelper2.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                callback?.invoke(null)
            }
        })
    }

    companion object {
        private const val MIN_TIMESTAMP = Long.MIN_VALUE
        const val SOURCE_LOCAL = 1
        const val SOURCE_REMOTE = 2
        /**
         * lazy uses its default synchronized mode, so the first read of instance creates the one
         * UserCenter.
         */
        private val instanceDelegate = lazy { UserCenter() }
        private val ENCODED_LABEL = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val instance: UserCenter by instanceDelegate
        private const val CACHE_TIMEOUT_MS = 30000L
        private const val TEN_MINUTES_MS = 600000L
        private const val MAX_TIMESTAMP = Long.MAX_VALUE
    }
}
