// Stand-in for SdkConfig of the Kuaishou ad and content SDK (com.kwad): only the members this app calls.
package com.kwad.sdk.api;

public class SdkConfig {
    final String appId;
    final KsCustomController customController;

    private SdkConfig(Builder builder) {
        appId = builder.appId;
        customController = builder.customController;
    }

    public static class Builder {
        private String appId;
        private KsCustomController customController;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * Ignored here, like appKey, appWebKey, showNotification and debug below; the SDK keeps
         * all of them in its config.
         */
        public Builder appName(String appName) {
            return this;
        }

        public Builder appKey(String appKey) {
            return this;
        }

        public Builder appWebKey(String appWebKey) {
            return this;
        }

        public Builder showNotification(boolean show) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder customController(KsCustomController controller) {
            customController = controller;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
