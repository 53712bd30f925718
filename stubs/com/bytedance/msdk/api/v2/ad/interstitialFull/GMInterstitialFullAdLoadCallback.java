package com.bytedance.msdk.api.v2.ad.interstitialFull;

import com.bytedance.msdk.api.AdError;

// Stand-in for the GroMore SDK (not rebuilt): how an interstitial's load ends.
public interface GMInterstitialFullAdLoadCallback {
    void onInterstitialFullAdLoad();
    void onInterstitialFullLoadFail(AdError adError);
    void onInterstitialFullCached();
}
