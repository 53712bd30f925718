/*
 * On success, loadAd hands back adCount ads that share one slot; an adCount of 0 gives an empty
 * list.
 */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the GroMore SDK (not rebuilt): loads the native ads that a slot asks for.
public class GMUnifiedNativeAd {
    private final Context mContext;
    private final String mAdUnitId;

    public GMUnifiedNativeAd(Context context, String adUnitId) {
        mContext = context;
        mAdUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotNative adSlot, GMNativeAdLoadCallback callback) {
        AdError error = GMMediationAdSdk.loadError(mContext);
        if (error != null) {
            callback.onAdLoadedFail(error);
            return;
        }
        List<GMNativeAd> ads = new ArrayList<>();
        for (int i = 0; i < adSlot.adCount; i++)
            ads.add(new GMNativeAd(mContext, mAdUnitId, adSlot));
        callback.onAdLoaded(ads);
    }
}
