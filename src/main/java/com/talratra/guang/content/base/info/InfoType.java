package com.talratra.guang.content.base.info;

/**
 * The kind of an info-feed item.
 */
public enum InfoType {
    INFO, IMAGE, VIDEO, Ad, UNKNOWN
}
