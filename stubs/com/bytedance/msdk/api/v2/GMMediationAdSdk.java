package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;

// Stand-in for the GroMore SDK (not rebuilt): no ad network is asked; an ad loads when the SDK is
// started and the device is online, and shows as a plain coloured placeholder.
public class GMMediationAdSdk {
    private static GMAdConfig sConfig;
    private static boolean sStarted;

    public static void init(Context context, GMAdConfig config) {
        sConfig = config;
        sStarted = false;
    }

    public static void startUp() {
        sStarted = sConfig != null;
    }

    /** Null when an ad may load now, else the error its fail callback gets. */
    public static AdError loadError(Context context) {
        if (!sStarted)
            return new AdError(40001, "SDK not started");
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnected())
            return new AdError(40002, "no network");
        return null;
    }

    /** A placeholder ad: the word on one solid colour that each ad unit has of its own. */
    public static TextView placeholder(Context context, String adUnitId, String word) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.HSVToColor(new float[]{(adUnitId.hashCode() & 0x7fffffff) % 12 * 30, 0.8f, 0.5f}));
        return view;
    }
}
