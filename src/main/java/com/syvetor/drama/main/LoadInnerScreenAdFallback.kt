/*
 * Starts the ad controller's load once a config arrives. A positive firstAdTimeoutSec is used as
 * the timeout; a null config or a value of zero or less falls back to the default timeout.
 */
package com.syvetor.drama.main

import unnamed.AdController
import unnamed.UserProfile

/**
 * 新用户插屏广告：拿到广告加载配置后开始加载，配置了首个广告超时就按它加载，否则按默认超时。
 */
internal class LoadInnerScreenAdFallback(private val controller: AdController) : (UserProfile.FastAdConfig?) -> Unit {
    override fun invoke(config: UserProfile.FastAdConfig?) {
        val timeoutSec = config?.firstAdTimeoutSec ?: 0.0
        if (timeoutSec > 0.0) {
            // Seconds become milliseconds, so 1.5 seconds becomes 1500.
            controller.loadWithTimeout((timeoutSec * 1000).toLong())
        } else {
            controller.loadWithDefaultTimeout()
        }
    }
}
