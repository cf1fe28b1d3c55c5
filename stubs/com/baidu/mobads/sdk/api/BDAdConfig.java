// Stand-in for BDAdConfig of the Baidu mobads SDK (com.baidu.mobads): only the members this app calls.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    static String appSid;

    private final String sid;

    private BDAdConfig(String sid) {
        this.sid = sid;
    }

    public void init() {
        appSid = sid;
    }

    public static class Builder {
        private String appSid;

        public Builder setAppName(String appName) {
            return this;
        }

        public Builder setAppsid(String appSid) {
            this.appSid = appSid;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(appSid);
        }
    }
}
