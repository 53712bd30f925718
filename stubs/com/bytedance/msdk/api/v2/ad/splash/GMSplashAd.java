/*
 * showAd adds a full-size placeholder and posts a dismiss on the main looper. A tap cancels that
 * post, so onAdSkip and onAdDismiss never both fire, and onAdLoadTimeout is never called.
 */
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

// Stand-in for the GroMore SDK (not rebuilt): a splash placeholder that a tap skips, else a countdown dismisses.
public class GMSplashAd {
    private static final long COUNTDOWN_MS = 5000;

    private final Activity mActivity;
    private final String mAdUnitId;
    private GMSplashAdListener mListener;

    public GMSplashAd(Activity activity, String adUnitId) {
        mActivity = activity;
        mAdUnitId = adUnitId;
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        mListener = listener;
    }

    public void loadAd(GMAdSlotSplash adSlot, PangleNetworkRequestInfo networkRequestInfo, GMSplashAdLoadCallback callback) {
        AdError error = GMMediationAdSdk.loadError(mActivity);
        if (error != null)
            callback.onSplashAdLoadFail(error);
        else
            callback.onSplashAdLoadSuccess();
    }

    public void showAd(final ViewGroup container) {
        final TextView view = GMMediationAdSdk.placeholder(mActivity, mAdUnitId, "Splash (tap to skip)");
        final Handler handler = new Handler(Looper.getMainLooper());
        final Runnable dismiss = () -> {
            container.removeView(view);
            mListener.onAdDismiss();
        };
        view.setOnClickListener(v -> {
            handler.removeCallbacks(dismiss);
            container.removeView(view);
            mListener.onAdSkip();
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mListener.onAdShow();
        handler.postDelayed(dismiss, COUNTDOWN_MS);
    }
}
