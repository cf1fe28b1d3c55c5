// Stand-in for CpuLpFontSize of the Baidu mobads SDK (com.baidu.mobads): only the members this app calls.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    SMALL, REGULAR, LARGE
}
