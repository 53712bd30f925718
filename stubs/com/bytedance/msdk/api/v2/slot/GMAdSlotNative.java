package com.bytedance.msdk.api.v2.slot;

// Stand-in for the GroMore SDK (not rebuilt): a native ad's slot; a height of 0 asks for the ad's own height.
public class GMAdSlotNative extends GMAdSlotBase {
    public final int adCount;

    GMAdSlotNative(Builder builder) {
        super(builder);
        adCount = builder.adCount;
    }

    public static class Builder extends GMAdSlotBase.Builder<Builder> {
        private int adCount = 1;

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public GMAdSlotNative build() {
            return new GMAdSlotNative(this);
        }
    }
}
