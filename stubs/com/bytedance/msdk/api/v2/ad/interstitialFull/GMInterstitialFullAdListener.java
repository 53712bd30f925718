package com.bytedance.msdk.api.v2.ad.interstitialFull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;

// Stand-in for the GroMore SDK (not rebuilt): what a shown interstitial reports.
public interface GMInterstitialFullAdListener {
    void onInterstitialFullShow();
    void onInterstitialFullShowFail(AdError adError);
    void onInterstitialFullClick();
    void onInterstitialFullClosed();
    void onAdOpened();
    void onVideoComplete();
    void onVideoError();
    void onAdLeftApplication();
    void onSkippedVideo();
    void onRewardVerify(RewardItem rewardItem);
}
