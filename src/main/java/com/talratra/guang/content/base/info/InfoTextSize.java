/*
 * Names the three text sizes an info page can use, smallest first.
 */
package com.talratra.guang.content.base.info;

/**
 * 资讯页字号
 */
public enum InfoTextSize {
    SMALL, NORMAL, LARGE
}
