package com.talratra.guang.content.base;

/**
 * The kind of content a content source serves.
 */
public enum ContentType {
    INFO_BAIDU, UNKNOWN
}
