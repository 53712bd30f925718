/*
 * loadAd marks the ad ready only when loadError returns null; showAd clears it and reports show,
 * completion and close synchronously, so the listener must be set first.
 */
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

// Stand-in for the GroMore SDK (not rebuilt): an interstitial that plays through at once when shown, or fails to show on a finishing activity.
public class GMInterstitialFullAd {
    private final Activity mActivity;
    private GMInterstitialFullAdListener mListener;
    private boolean mReady;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        mActivity = activity;
    }

    public void loadAd(GMAdSlotInterstitialFull adSlot, GMInterstitialFullAdLoadCallback callback) {
        AdError error = GMMediationAdSdk.loadError(mActivity);
        if (error != null) {
            callback.onInterstitialFullLoadFail(error);
            return;
        }
        mReady = true;
        callback.onInterstitialFullAdLoad();
        callback.onInterstitialFullCached();
    }

    public boolean isReady() {
        return mReady;
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        mListener = listener;
    }

    public void showAd(Activity activity) {
        if (activity.isFinishing()) {
            mListener.onInterstitialFullShowFail(new AdError(-1, "activity is finishing"));
            return;
        }
        mReady = false;
        mListener.onInterstitialFullShow();
        mListener.onVideoComplete();
        mListener.onInterstitialFullClosed();
    }
}
