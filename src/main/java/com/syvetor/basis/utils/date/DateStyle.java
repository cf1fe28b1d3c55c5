/*
 * Pairs each date style with its pattern string. All four constants pass false, so isShowOnly
 * returns false for every style.
 */
package com.syvetor.basis.utils.date;

/**
 * 日期格式；showOnly 的格式只用于显示，不参与解析时的格式识别
 */
public enum DateStyle {
    YYYY_MM_DD("yyyy-MM-dd", false),
    YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss", false),
    HH_MM_SS("HH:mm:ss", false),
    HH_MM_SS_MERGE("HHmmss", false);

    private final String value;
    private final boolean showOnly;

    DateStyle(String value, boolean showOnly) {
        this.value = value;
        this.showOnly = showOnly;
    }

    public String getValue() {
        return value;
    }

    public boolean isShowOnly() {
        return showOnly;
    }
}
