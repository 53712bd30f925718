/*
 * isReady, isExpressAd and hasDislike always return true, and the video listener is dropped.
 * render reports the slot's size, or match-parent by wrap-content for height 0, so both callbacks
 * must be set first.
 */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

// Stand-in for the GroMore SDK (not rebuilt): an express native ad whose view is a placeholder with a close control.
public class GMNativeAd {
    private final Context mContext;
    private final String mAdUnitId;
    private final GMAdSlotNative mAdSlot;
    private GMDislikeCallback mDislikeCallback;
    private GMNativeExpressAdListener mListener;
    private View mExpressView;

    GMNativeAd(Context context, String adUnitId, GMAdSlotNative adSlot) {
        mContext = context;
        mAdUnitId = adUnitId;
        mAdSlot = adSlot;
    }

    public boolean isReady() {
        return true;
    }

    public boolean isExpressAd() {
        return true;
    }

    public boolean hasDislike() {
        return true;
    }

    public void setDislikeCallback(Activity activity, GMDislikeCallback callback) {
        mDislikeCallback = callback;
    }

    public void setNativeAdListener(GMNativeExpressAdListener listener) {
        mListener = listener;
    }

    public void setVideoListener(GMVideoListener listener) {
    }

    public View getExpressView() {
        return mExpressView;
    }

    public void render() {
        FrameLayout view = new FrameLayout(mContext);
        view.addView(GMMediationAdSdk.placeholder(mContext, mAdUnitId, "Ad " + mAdUnitId));
        Button close = new Button(mContext);
        close.setText("Close");
        close.setOnClickListener(v -> mDislikeCallback.onSelected(0, "Close"));
        view.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        mExpressView = view;
        if (mAdSlot.height == 0)
            mListener.onRenderSuccess(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        else
            mListener.onRenderSuccess(mAdSlot.width, mAdSlot.height);
    }
}
