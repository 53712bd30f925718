package com.bytedance.msdk.api.v2.ad.reward;

import com.bytedance.msdk.api.AdError;

// Stand-in for the GroMore SDK (not rebuilt): how a rewarded video's load ends.
public interface GMRewardedAdLoadCallback {
    void onRewardVideoLoadFail(AdError adError);
    void onRewardVideoAdLoad();
    void onRewardVideoCached();
}
