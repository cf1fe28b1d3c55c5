/*
 * Declares three things: device id encoding, the security identifiers (null until they are known),
 * and a device id override.
 */
package com.syvetor.basis.componentprovider.device

import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean

/** 设备标识：上报用的设备 id 编码与移动安全联盟标识。 */
interface IDeviceIdProvider {
    fun encodeDeviceId(deviceId: String): String

    fun getMdidInfo(): MdidInfoBean?

    fun setDeviceId(deviceId: String)
}
