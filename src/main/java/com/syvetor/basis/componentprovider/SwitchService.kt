/*
 * Reads debug switches from MediaStoreProperties as Booleans. The two named getters return null
 * when nothing is stored, so callers can tell an unset switch from false.
 */
package com.syvetor.basis.componentprovider

import unnamed.MediaStoreProperties
import unnamed.StringDecoder

/** 调试开关：调试时写进属性文件的覆盖值，没有时为 null。 */
class SwitchService {
    /**
     * Kotlin's toBoolean gives true only for "true" in any letter case; any other stored text
     * gives false, not null.
     */
    fun getPremiumDisabledOverride(): Boolean? =
        MediaStoreProperties.getInstance().get(PREMIUM_DISABLED_KEY, null)?.toBoolean()

    fun getRestrictedFlag(): Boolean? =
        MediaStoreProperties.getInstance().get(RESTRICTED_KEY, null)?.toBoolean()

    // 按键名的配置开关，没有写时为关
    fun isEnabled(key: String): Boolean =
        MediaStoreProperties.getInstance().get(key, null)?.toBoolean() ?: false

    companion object {
        private val PREMIUM_DISABLED_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val RESTRICTED_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
