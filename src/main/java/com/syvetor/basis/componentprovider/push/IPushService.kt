package com.syvetor.basis.componentprovider.push

/** 推送服务。 */
interface IPushService
