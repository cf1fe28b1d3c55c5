/*
 * Nine ad types: seven concrete formats plus OTHER and ERROR.
 */
package com.syvetor.basis.componentprovider.syh.bean;

/**
 * 广告信息里的广告类型。
 */
public enum AInfoAdSourceType {
    SPLASH,
    REWARD_VIDEO,
    FULL_VIDEO,
    INTERACTION,
    BANNER,
    FEED,
    NOTIFICATION,
    OTHER,
    ERROR
}
