package com.talratra.guang.base.log;

/**
 * 日志分类，其值是出现在日志标签里的关键字
 */
public enum LogConfigE {
    USER_TAG, AD_LOAD, AUTO_AD_LOAD, HIGH_ECPM, AD_SOURCE, AD_STATIST_LOG, AD_STAT_UPLOAD_TAG, RECORD_AD_SHOW_COUNT,
    NET_REQUEST, INNER_SENSORS_DATA, WIND_CONTROL, BEHAVIOR, PUSH, AD_LOADER_INTERCEPT, AD_CACHE_NOTIFY, AD_CACHE_POOL;

    public String getValue() {
        return name();
    }
}
