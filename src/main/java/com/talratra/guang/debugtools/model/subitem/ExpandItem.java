package com.talratra.guang.debugtools.model.subitem;

/**
 * 调试项展开后的一项。
 */
public class ExpandItem {
}
