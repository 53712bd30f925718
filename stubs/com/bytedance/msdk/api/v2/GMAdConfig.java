package com.bytedance.msdk.api.v2;

// Stand-in for the GroMore SDK (not rebuilt): the SDK's start-up config.
public class GMAdConfig {
    public static class Builder {
        /**
         * The app id is dropped here; the real builder passes it to the SDK.
         */
        public Builder setAppId(String appId) {
            return this;
        }

        public Builder setAppName(String appName) {
            return this;
        }

        public GMAdConfig build() {
            return new GMAdConfig();
        }
    }
}
