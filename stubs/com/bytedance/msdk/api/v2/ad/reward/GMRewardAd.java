/*
 * showRewardAd checks neither readiness nor a finishing activity; it clears ready and reports
 * show, completion, reward and close synchronously.
 */
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

// Stand-in for the GroMore SDK (not rebuilt): a rewarded video that is watched to the end at once when shown.
public class GMRewardAd {
    private final Activity mActivity;
    private GMRewardedAdListener mListener;
    private boolean mReady;

    public GMRewardAd(Activity activity, String adUnitId) {
        mActivity = activity;
    }

    public void loadAd(GMAdSlotRewardVideo adSlot, GMRewardedAdLoadCallback callback) {
        AdError error = GMMediationAdSdk.loadError(mActivity);
        if (error != null) {
            callback.onRewardVideoLoadFail(error);
            return;
        }
        mReady = true;
        callback.onRewardVideoAdLoad();
        callback.onRewardVideoCached();
    }

    public boolean isReady() {
        return mReady;
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        mListener = listener;
    }

    public void showRewardAd(Activity activity) {
        mReady = false;
        mListener.onRewardedAdShow();
        mListener.onVideoComplete();
        mListener.onRewardVerify(new RewardItem());
        mListener.onRewardedAdClosed();
    }
}
