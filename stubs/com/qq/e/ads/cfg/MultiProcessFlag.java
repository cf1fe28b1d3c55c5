// Stand-in for MultiProcessFlag of the Tencent GDT ad SDK (com.qq.e): only the members this app calls.
package com.qq.e.ads.cfg;

public class MultiProcessFlag {
    private static boolean multiProcess;

    public static void setMultiProcess(boolean multiProcess) {
        MultiProcessFlag.multiProcess = multiProcess;
    }
}
