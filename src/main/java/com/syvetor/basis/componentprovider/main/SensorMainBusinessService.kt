/*
 * An abstract base that gives empty defaults for the foreground, ad-failure and ad-close
 * callbacks; subclasses must implement the rest.
 */
package com.syvetor.basis.componentprovider.main

import unnamed.AdLoader2

/**
 * 主业务服务的基类，业务模块继承它并按需覆盖。
 */
abstract class SensorMainBusinessService : IMainBusinessService {

    override fun onAppForeground() {
    }

    override fun onAdShowFailed(adLoader: AdLoader2?) {
    }

    override fun onAdClosed(adLoader: AdLoader2?) {
    }
}
