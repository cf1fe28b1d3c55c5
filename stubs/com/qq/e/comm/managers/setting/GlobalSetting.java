// Stand-in for GlobalSetting of the Tencent GDT ad SDK (com.qq.e): only the members this app calls.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    private static boolean agreePrivacyStrategy;
    private static boolean collectAppInstallStatus = true;

    public static void setAgreePrivacyStrategy(boolean agree) {
        agreePrivacyStrategy = agree;
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        collectAppInstallStatus = enable;
    }
}
