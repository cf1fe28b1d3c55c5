// Stand-in for NativeUnifiedADAppMiitInfo of the Tencent GDT ad SDK (com.qq.e): the advertised app's compliance info; only the members this app calls.
package com.qq.e.ads.nativ;

public class NativeUnifiedADAppMiitInfo {
    private final String appName;

    NativeUnifiedADAppMiitInfo(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }

    public String getAuthorName() {
        return null;
    }

    public String getVersionName() {
        return null;
    }

    public String getPrivacyAgreement() {
        return null;
    }

    public String getPermissionsUrl() {
        return null;
    }
}
