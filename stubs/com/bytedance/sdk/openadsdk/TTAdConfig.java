// Stand-in for TTAdConfig of the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): only the members this app calls.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    final String appId;
    final String data;
    final TTCustomController customController;

    private TTAdConfig(Builder builder) {
        appId = builder.appId;
        data = builder.data;
        customController = builder.customController;
    }

    public static class Builder {
        private String appId;
        private String data;
        private TTCustomController customController;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * Only app id, data and custom controller are kept; the SDK applies app name, texture
         * view, notify, debug and download settings, which this stub drops.
         */
        public Builder appName(String appName) {
            return this;
        }

        public Builder data(String data) {
            this.data = data;
            return this;
        }

        public Builder useTextureView(boolean use) {
            return this;
        }

        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder customController(TTCustomController controller) {
            customController = controller;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
