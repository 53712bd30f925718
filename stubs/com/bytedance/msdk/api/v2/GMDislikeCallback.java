package com.bytedance.msdk.api.v2;

// Stand-in for the GroMore SDK (not rebuilt): the answer to an ad's close control.
public interface GMDislikeCallback {
    void onSelected(int position, String value);
    void onCancel();
    void onRefuse();
    void onShow();
}
