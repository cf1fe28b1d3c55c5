/*
 * Order matters: NORMAL has ordinal 0 and GZ_REVIEW_FORCE has ordinal 1.
 */
package com.syvetor.web.webviewcache;

/**
 * 网页请求的缓存方式，请求头里以序号传递
 */
public enum GZCacheType {
    NORMAL,
    GZ_REVIEW_FORCE
}
