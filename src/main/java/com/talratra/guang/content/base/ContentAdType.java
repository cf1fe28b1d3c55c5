package com.talratra.guang.content.base;

/**
 * The kind of ad shown inside content (the novel reader's ad events carry it).
 */
public enum ContentAdType {
}
