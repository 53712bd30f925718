package com.bytedance.msdk.api.v2.ad.splash;

import com.bytedance.msdk.api.AdError;

// Stand-in for the GroMore SDK (not rebuilt): how a splash's load ends.
public interface GMSplashAdLoadCallback {
    void onSplashAdLoadFail(AdError adError);
    void onSplashAdLoadSuccess();
    void onAdLoadTimeout();
}
