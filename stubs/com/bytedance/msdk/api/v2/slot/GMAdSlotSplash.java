/*
 * Its four splash-only setters ignore their arguments.
 */
package com.bytedance.msdk.api.v2.slot;

// Stand-in for the GroMore SDK (not rebuilt): a splash's slot.
public class GMAdSlotSplash extends GMAdSlotBase {
    GMAdSlotSplash(Builder builder) {
        super(builder);
    }

    public static class Builder extends GMAdSlotBase.Builder<Builder> {
        public Builder setSplashPreLoad(boolean preLoad) {
            return this;
        }

        public Builder setTimeOut(int timeOut) {
            return this;
        }

        public Builder setSplashButtonType(int buttonType) {
            return this;
        }

        public Builder setDownloadType(int downloadType) {
            return this;
        }

        public GMAdSlotSplash build() {
            return new GMAdSlotSplash(this);
        }
    }
}
