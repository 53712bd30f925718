/*
 * Runs one AdsManager through the game's whole ad sequence in a Robolectric activity: SDK start,
 * splash, banner, native ad, interstitial, rewarded video, and then removal of both native views.
 * After each call, step prints the UnityPlayer's child count, so you can follow the views each
 * call adds or removes. Listener callbacks print "game:" lines, and ShadowLog sends AdsManager's
 * log output to standard output, so all of it interleaves in one printout.
 */
package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// The start: plays the Unity game's part, calling AdsManager as the game does. Run it with
// mvn -q test -Dtest=AdsExample
@RunWith(RobolectricTestRunner.class)
public class AdsExample {
    /**
     * Set before the first step call, because step reads its child count.
     */
    private UnityPlayer unityPlayer;

    private void step(String what) {
        System.out.println("== " + what + ": the UnityPlayer holds " + unityPlayer.getChildCount() + " views");
    }

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        unityPlayer = new UnityPlayer(activity);
        activity.setContentView(unityPlayer);
        AdsManager ads = AdsManager.GetInatance();

        // Loads made before this call fail, because the SDK's loadError reports it as not started.
        ads.InitSDK(activity);
        step("SDK started");
        ads.LoadSplashAndShow(activity, unityPlayer, new AdsManager.OnSplashAdListener() {
            @Override
            public void onShowAdComplete() {
                System.out.println("game: splash completed");
            }

            @Override
            public void onRemoveProgres() {
                System.out.println("game: progress removed");
            }
        });
        step("splash shown");
        // Drains the main looper's queue, including the splash's 5000 ms delayed dismiss, without
        // waiting in real time; until then the splash view is still a child of the UnityPlayer.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        step("splash countdown over");
        ads.LoadNativeAndShow_Banner(activity, unityPlayer);
        step("banner loaded");
        ads.LoadNativeAndShow(activity, unityPlayer, () -> System.out.println("game: native ad complete"));
        step("native ad loaded");
        ads.LoadInterstitialAD(activity);
        ads.ShowInterstitialAD(activity);
        step("interstitial shown");
        ads.LoadRewardVideoAD(activity);
        ads.ShowRewardVideoAD(activity, () -> System.out.println("game: reward granted"));
        step("reward video shown");
        // With false, only the tracked native ad view is removed; true removes the banner.
        ads.RemoveNativeAdView(unityPlayer, false);
        step("native ad removed");
        ads.RemoveNativeAdView(unityPlayer, true);
        step("banner removed");
    }
}
