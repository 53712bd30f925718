/*
 * The self-typed builder B lets subclass setters chain without casts; an image size left unset
 * stays 0 by 0.
 */
package com.bytedance.msdk.api.v2.slot;

import java.util.Map;

// Stand-in for the GroMore SDK (not rebuilt): what the ad slots share. It keeps only the image size;
// the other setters just return the builder.
public class GMAdSlotBase {
    public final int width;
    public final int height;

    GMAdSlotBase(Builder<?> builder) {
        width = builder.width;
        height = builder.height;
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<B>> {
        private int width;
        private int height;

        public B setImageAdSize(int width, int height) {
            this.width = width;
            this.height = height;
            return (B) this;
        }

        public B setMuted(boolean muted) {
            return (B) this;
        }

        public B setVolume(float volume) {
            return (B) this;
        }

        public B setUserID(String userId) {
            return (B) this;
        }

        public B setCustomData(Map<String, String> customData) {
            return (B) this;
        }

        public B setRewardName(String rewardName) {
            return (B) this;
        }

        public B setRewardAmount(int rewardAmount) {
            return (B) this;
        }

        public B setOrientation(int orientation) {
            return (B) this;
        }

        public B setGMAdSlotBaiduOption(GMAdOptionUtil.Option option) {
            return (B) this;
        }

        public B setGMAdSlotGDTOption(GMAdOptionUtil.Option option) {
            return (B) this;
        }
    }
}
