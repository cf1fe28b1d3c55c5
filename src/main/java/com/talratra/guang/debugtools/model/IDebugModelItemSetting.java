/*
 * Gives the title a debug item shows; DebugModelItem.getTitle reads it.
 */
package com.talratra.guang.debugtools.model;

/**
 * 调试项的设置：标题与行为由使用方给出。
 */
public interface IDebugModelItemSetting {
    String showTitle();
}
