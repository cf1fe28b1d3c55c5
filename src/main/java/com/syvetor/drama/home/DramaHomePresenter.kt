/*
 * Forwards DataCenter queries for heat-type lists, history, balance and user mode to
 * DramaHomeView, and runs account login and the display of the bound user. login asks the account
 * service to authorize, binds the returned AuthInfo, then reloads user info without the cache.
 * loadUserInfo reads a stored config through EventReporter2 or fetches one from the account
 * service and stores it back, and both paths end in updateBindInfo. The bindInfoShown flag links
 * these steps: it blocks login and repeat display once a bound account is shown.
 */
package com.syvetor.drama.home

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import org.json.JSONObject
import unnamed.AppConfig2
import unnamed.AppHelper2
import unnamed.AuthCallback
import unnamed.AuthInfo
import unnamed.BasePresenter
import unnamed.ConfigCallback3
import unnamed.DramaHomeView
import unnamed.EventReporter2
import unnamed.StringDecoder
import unnamed.ToastUtil

class DramaHomePresenter : BasePresenter {

    var view: DramaHomeView? = null
    /**
     * Set when a config with an openId has been shown; cleared when a config arrives without one.
     */
    private var bindInfoShown = false

    override fun pause() {
    }

    override fun resume() {
    }

    override fun destroy() {
        view = null
    }

    fun requestAllDramaListByHeatType() {
        DataCenter.getInstance().requestAllDramaListByHeatType(DataCenter.DEFAULT_TIMEOUT_MS) { list ->
            view?.allDramaListByHeatTypeCallback(list)
        }
    }

    fun requestDramaListHistory() {
        DataCenter.getInstance().fetchItemsDefault { list ->
            view?.dramaListHistoryCallback(list)
        }
    }

    fun requestBalanceInfo() {
        DataCenter.getInstance().getBalanceInfo { balanceInfo ->
            view?.balanceInfoCallback(balanceInfo)
        }
    }

    fun requestUserMode() {
        DataCenter.getInstance().getUserMode { userMode ->
            view?.userModeCallback(userMode)
        }
    }

    fun checkAndRefreshUserLevel() {
        DataCenter.getInstance().getUserMode { userMode ->
            val dataCenter = DataCenter.getInstance()
            // Only a user mode that passes containsMarker triggers the exp and level refresh; its
            // values are ignored, and the user mode is fetched again so the view gets a second
            // userModeCallback.
            if (dataCenter.containsMarker(userMode)) {
                dataCenter.getUserExpAndLevel { _, _ ->
                    requestUserMode()
                }
            }
        }
    }

    fun login() {
        // Login does nothing while a bound account is shown.
        if (bindInfoShown) {
            return
        }

        // Authorization is tried only after the permission check passes; otherwise a toast is
        // shown.
        if (!AppHelper2.isPermissionGranted(AppHelper2.getApplication())) {
            ToastUtil.show(AppHelper2.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }

        ComponentManager.getInstance().getAccountService().authorize(AppHelper2.getApplication(), object : AuthCallback {
            override fun onSuccess(authInfo: AuthInfo?) {
                // A success without AuthInfo is handled as a failure, and no bind is tried.
                if (authInfo == null) {
                    ToastUtil.show(AppHelper2.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    return
                }
                bindUser(AppHelper2.getApplication(), authInfo)
            }

            override fun onCancel() {
                ToastUtil.show(AppHelper2.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            override fun onError(error: String?) {
                ToastUtil.show(AppHelper2.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        })
    }

    private fun bindUser(context: Context, authInfo: AuthInfo) {
        ComponentManager.getInstance().getAccountService().bindAccount(authInfo, { info ->
            onUserInfoUpdated(info)
        }, {
            showErrorToast(context, it)
        })
    }

    private fun onUserInfoUpdated(info: JSONObject) {
        // The returned info is ignored; user info is fetched again with fromCache false.
        loadUserInfo(false)
    }

    private fun showErrorToast(context: Context, error: VolleyError) {
        ToastUtil.show(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    fun loadUserInfo(fromCache: Boolean) {
        // An empty stored value or a failed parse falls through to the account service fetch.
        if (fromCache) {
            val cacheRequest = JSONObject()
            cacheRequest.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val cacheResult = EventReporter2.getValue(cacheRequest)
            if (!TextUtils.isEmpty(cacheResult)) {
                val config = JSON.parseObject(cacheResult, AppConfig2::class.java)
                if (config != null) {
                    updateBindInfo(config)
                    return
                }
            }
        }

        // fromCache is also passed to getUserInfo; onError makes no view update.
        ComponentManager.getInstance().getAccountService().getUserInfo(object : ConfigCallback3 {
            override fun onSuccess(config: AppConfig2?) {
                config ?: return

                val reportRequest = JSONObject()
                reportRequest.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                // The config is serialized with fastjson and parsed into an org.json object so
                // that it nests in the request, then stored for later cached reads.
                val configJson = JSON.toJSONString(config)
                reportRequest.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONObject(configJson))

                EventReporter2.putValue(reportRequest)

                updateBindInfo(config)
            }

            override fun onError(errorMsg: String?) {
            }
        }, fromCache)
    }

    private fun updateBindInfo(config: AppConfig2) {
        val openId = config.openId
        val nickname = config.nickname

        // A null or empty openId means no bound account: the flag resets and the view gets an
        // empty string.
        if (openId == null || openId.isEmpty()) {
            if (bindInfoShown) {
                bindInfoShown = false
            }
            view?.userBindInfoCallback("")
            return
        }

        // Only the first config with an openId updates the view; later ones are ignored until a
        // config without an openId resets the flag.
        if (!bindInfoShown) {
            bindInfoShown = true
            // The nickname is shown when it is non-empty, otherwise the account name.
            val displayInfo = if (nickname == null || nickname.isEmpty()) {
                config.accountName
            } else {
                config.nickname
            }
            view?.userBindInfoCallback(displayInfo)
        }
    }
}
