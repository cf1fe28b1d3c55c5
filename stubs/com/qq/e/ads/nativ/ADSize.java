// Stand-in for ADSize of the Tencent GDT ad SDK (com.qq.e): only the members this app calls.
package com.qq.e.ads.nativ;

public class ADSize {
    public ADSize(int width, int height) {
    }
}
