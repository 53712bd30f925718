package com.bytedance.msdk.api.v2.ad.nativeAd;

import com.bytedance.msdk.api.AdError;

// Stand-in for the GroMore SDK (not rebuilt): what a native ad's video reports.
public interface GMVideoListener {
    void onVideoStart();
    void onVideoPause();
    void onVideoResume();
    void onVideoCompleted();
    void onVideoError(AdError adError);
    void onProgressUpdate(long current, long duration);
}
