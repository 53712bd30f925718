package com.bytedance.msdk.adapter.pangle;

// Stand-in for the GroMore SDK (not rebuilt): the Pangle network's app id and ad unit for a splash request.
public class PangleNetworkRequestInfo {
    /**
     * Keeps neither value, unlike the real class.
     */
    public PangleNetworkRequestInfo(String appId, String adUnitId) {
    }
}
