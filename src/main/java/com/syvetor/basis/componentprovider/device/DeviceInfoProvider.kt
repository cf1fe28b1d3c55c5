/*
 * Provides device and app identity from one class. Device ids are Base64-encoded for reporting.
 * The OAID is read from CachedStringStore, the access token from the logged-in user, and the app
 * id from AppConfig3.
 */
package com.syvetor.basis.componentprovider.device

import android.util.Base64
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean
import unnamed.AppConfig3
import unnamed.CachedStringStore
import unnamed.DeviceInfoUtils

/** 设备与应用信息：设备 id 的编码、已取得的 OAID、登录令牌与应用 id。 */
class DeviceInfoProvider : IDeviceIdProvider, IAppInfoProvider {

    /**
     * NO_WRAP keeps the output on one line with no trailing newline. For example, "abc" encodes to
     * "YWJj".
     */
    override fun encodeDeviceId(deviceId: String): String =
        Base64.encodeToString(deviceId.toByteArray(), Base64.NO_WRAP)

    // OAID 取到后存在 CachedStringStore；还没取到时没有标识
    override fun getMdidInfo(): MdidInfoBean? {
        val oaid = CachedStringStore.getInstance().value
        if (oaid.isNullOrEmpty()) return null
        return MdidInfoBean().apply { this.oaid = oaid }
    }

    // 调试面板指定的设备号，上报时代替真实设备 id
    override fun setDeviceId(deviceId: String) = DeviceInfoUtils.setOverrideDeviceId(deviceId)

    override fun getAccessToken(): String? = ComponentManager.getInstance().getUserService()?.userInfo?.accessToken

    override fun getAppId(): String = AppConfig3.PRD_ID
}
