package com.talratra.guang.adcore.global;

/**
 * 广告源的广告类型
 */
public enum AdSourceType {
    ERROR,
    OTHER,
    SPLASH,
    FEED,
    BANNER,
    INTERACTION,
    FULL_VIDEO,
    REWARD_VIDEO,
    NOTIFICATION
}
