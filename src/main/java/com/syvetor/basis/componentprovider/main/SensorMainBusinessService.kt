package com.syvetor.basis.componentprovider.main

/**
 * 主业务服务的基类，业务模块继承它并按需覆盖。
 */
abstract class SensorMainBusinessService : IMainBusinessService {

    override fun onAppForeground() {
    }
}
