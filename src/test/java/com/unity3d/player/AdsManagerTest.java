/*
 * Checks AdsManager against the GroMore stubs inside a Robolectric activity. Each test shows ads
 * in a fresh UnityPlayer, then asserts on its child views, on counters that the game-side
 * listeners bump, and on AdsManager log lines counted by prefix. The stubs decide loads and shows
 * synchronously. The one exception is the splash countdown, which runs only when a test drains the
 * main looper.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    private Activity activity;
    private UnityPlayer unityPlayer;
    private AdsManager ads;
    // Splash: [onShowAdComplete, onRemoveProgres]; reward; native.
    private final int[] splashCalls = new int[2];
    private int rewards;
    private int nativeCompletes;
    /**
     * JUnit builds a new test instance per method, so the counters this listener bumps start at
     * zero in each test.
     */
    private final AdsManager.OnSplashAdListener splashListener = new AdsManager.OnSplashAdListener() {
        @Override
        public void onShowAdComplete() {
            splashCalls[0]++;
        }

        @Override
        public void onRemoveProgres() {
            splashCalls[1]++;
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        unityPlayer = new UnityPlayer(activity);
        activity.setContentView(unityPlayer);
        ads = AdsManager.GetInatance();
        ads.InitSDK(activity);
        // AdsManager is one instance for the whole run: forget the views an earlier test left tracked.
        ads.RemoveNativeAdView(unityPlayer, false);
        ads.RemoveNativeAdView(unityPlayer, true);
    }

    /**
     * Matches by prefix, so a log message that begins with the given text but carries more after
     * it still counts once.
     */
    private int logged(String message) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdsManager"))
            if (item.msg.startsWith(message))
                n++;
        return n;
    }

    private void loadNative() {
        ads.LoadNativeAndShow(activity, unityPlayer, () -> nativeCompletes++);
    }

    /**
     * Clicks the Close button that GMNativeAd's render adds to every express view, which calls the
     * dislike callback's onSelected; get(0) throws if the view has no such button.
     */
    private void clickClose(View adView) {
        ArrayList<View> found = new ArrayList<>();
        adView.findViewsWithText(found, "Close", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void initSdk_startsTheSdkSoLoadsSucceed() {
        // init without startUp leaves the SDK unstarted, so this splash load fails and adds
        // nothing; the second load shows a view only because InitSDK starts the SDK.
        GMMediationAdSdk.init(activity, new GMAdConfig.Builder().build());
        ads.LoadSplashAndShow(activity, unityPlayer, splashListener);
        assertEquals(0, unityPlayer.getChildCount());

        ads.InitSDK(activity);
        ads.LoadSplashAndShow(activity, unityPlayer, splashListener);
        assertEquals(1, unityPlayer.getChildCount());
    }

    @Test
    public void splash_showsThenCompletesWhenDismissed() {
        ads.LoadSplashAndShow(activity, unityPlayer, splashListener);
        assertEquals(1, unityPlayer.getChildCount());
        assertEquals(0, splashCalls[0]);
        // Right after showing, progress has been removed once, but completion waits for the
        // countdown.
        assertEquals(1, splashCalls[1]);

        // Running the 5000 ms dismiss removes the splash view and reports completion once.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        assertEquals(0, unityPlayer.getChildCount());
        assertEquals(1, splashCalls[0]);
    }

    @Test
    public void splash_completesOnceWhenSkipped() {
        ads.LoadSplashAndShow(activity, unityPlayer, splashListener);
        // A tap removes the view and cancels the pending dismiss, so draining the looper at the
        // next step must not complete a second time.
        unityPlayer.getChildAt(0).performClick();
        assertEquals(0, unityPlayer.getChildCount());
        assertEquals(1, splashCalls[0]);

        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        assertEquals(1, splashCalls[0]);
    }

    @Test
    public void interstitial_showsLoadedAdOnceAndReloadsOnClose() {
        ads.LoadInterstitialAD(activity);
        ads.ShowInterstitialAD(activity);
        assertEquals(1, logged("onInterstitialFullShow"));
        assertEquals(1, logged("onInterstitialFullClosed"));
        // Two load lines: the first load plus the reload that the close starts.
        assertEquals(2, logged("onInterstitialFullAdLoad"));

        // A failed show starts a reload too, so the next show still plays.
        Activity finishing = Robolectric.buildActivity(Activity.class).setup().get();
        finishing.finish();
        // On a finishing activity the stub reports a show failure instead of closing; the next
        // show only plays if that failure path reloaded the ad, which brings the closed count to
        // 2.
        ads.ShowInterstitialAD(finishing);
        ads.ShowInterstitialAD(activity);
        assertEquals(2, logged("onInterstitialFullClosed"));
    }

    @Test
    public void rewardVideo_grantsRewardOnVerifyAndReloadsOnClose() {
        ads.LoadRewardVideoAD(activity);
        ads.ShowRewardVideoAD(activity, () -> rewards++);
        // The stub verifies the reward during the show, so the reward callback has already run
        // once by the time ShowRewardVideoAD returns.
        assertEquals(1, rewards);
        assertEquals(1, logged("onRewardVerify"));
        assertEquals(2, logged("onRewardVideoAdLoad"));
    }

    @Test
    public void native_addsExpressViewAboveTheBottom() {
        loadNative();
        assertEquals(1, nativeCompletes);
        assertEquals(1, unityPlayer.getChildCount());
        View holder = unityPlayer.getChildAt(0);
        assertEquals(R.id.iv_listitem_express, holder.getId());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, params.width);
        // The holder sits 100 dp above the bottom and is 300 dp high; dp2px is checked separately
        // in dp2px_roundsDpTimesDensity.
        assertEquals(AdsManager.dp2px(activity, 300), params.height);
        assertEquals(AdsManager.dp2px(activity, 100), params.bottomMargin);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, params.gravity);
        ViewGroup.LayoutParams express = ((ViewGroup) holder).getChildAt(0).getLayoutParams();
        // Match-parent by wrap-content is what GMNativeAd's render reports for a slot whose height
        // is 0.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, express.width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, express.height);

        // The loaded ad is shown once; showing it again only logs.
        ads.ShowNative(activity, unityPlayer);
        assertEquals(1, unityPlayer.getChildCount());
        assertEquals(1, logged("请先加载广告"));
    }

    @Test
    public void banner_addsViewAtTheBottomBesideTheNativeAd() {
        loadNative();
        View nativeView = unityPlayer.getChildAt(0);
        ads.LoadNativeAndShow_Banner(activity, unityPlayer);
        assertEquals(2, unityPlayer.getChildCount());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) unityPlayer.getChildAt(1).getLayoutParams();
        assertEquals(AdsManager.dp2px(activity, 100), params.height);
        // The banner keeps no bottom margin, so it sits at the very bottom under the native ad,
        // which is 100 dp up.
        assertEquals(0, params.bottomMargin);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, params.gravity);

        ads.RemoveNativeAdView(unityPlayer, true);
        assertEquals(1, unityPlayer.getChildCount());
        // Removing the banner must leave the native view untouched, still at index 0.
        assertSame(nativeView, unityPlayer.getChildAt(0));
    }

    @Test
    public void removeNativeAdView_removesOnlyTheTrackedViewOfThatKind() {
        // A non-ad child shows that removal only touches views AdsManager tracks.
        View gameView = new View(activity);
        unityPlayer.addView(gameView);
        loadNative();
        ads.RemoveNativeAdView(unityPlayer, true);
        // Removing the banner when none was shown changes nothing.
        assertEquals(2, unityPlayer.getChildCount());

        ads.RemoveNativeAdView(unityPlayer, false);
        // The second removal finds nothing tracked and leaves the game view alone.
        ads.RemoveNativeAdView(unityPlayer, false);
        assertEquals(1, unityPlayer.getChildCount());
        assertSame(gameView, unityPlayer.getChildAt(0));
    }

    @Test
    public void dislike_removesThatAdFromItsContainer() {
        loadNative();
        View nativeView = unityPlayer.getChildAt(0);
        ads.LoadNativeAndShow_Banner(activity, unityPlayer);
        // The banner, at index 1, is closed first so that the native view's survival can be
        // checked.
        clickClose(unityPlayer.getChildAt(1));
        assertEquals(1, unityPlayer.getChildCount());
        assertSame(nativeView, unityPlayer.getChildAt(0));

        clickClose(nativeView);
        assertEquals(0, unityPlayer.getChildCount());

        // A native ad shown in a plain FrameLayout is removed from it as well.
        FrameLayout frame = new FrameLayout(activity);
        // A plain FrameLayout rather than a UnityPlayer, to check that dislike removal does not
        // depend on the container's type.
        ads.LoadNativeAndShow(activity, frame, () -> nativeCompletes++);
        clickClose(frame.getChildAt(0));
        assertEquals(0, frame.getChildCount());
    }

    @Test
    public void dp2px_roundsDpTimesDensity() {
        // With density 2.75, 100 dp gives 275 px, and 1 dp gives 2.75, which rounds to 3;
        // truncation would give 2.
        activity.getResources().getDisplayMetrics().density = 2.75f;
        assertEquals(275, AdsManager.dp2px(activity, 100));
        assertEquals(3, AdsManager.dp2px(activity, 1));
    }

    @Test
    public void offline_loadsFailAndLeaveNothingToShow() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored before the reward show.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, every stub's loadError reports "no network".
        shadowOf(cm).setActiveNetworkInfo(null);
        ads.LoadSplashAndShow(activity, unityPlayer, splashListener);
        assertEquals(1, splashCalls[0]);
        // A failed splash load still calls both listener methods once, so the game can carry on.
        assertEquals(1, splashCalls[1]);

        loadNative();
        // The native completion still fires even though no view is added.
        assertEquals(1, nativeCompletes);
        assertEquals(0, unityPlayer.getChildCount());

        ads.LoadInterstitialAD(activity);
        ads.ShowInterstitialAD(activity);
        assertEquals(0, logged("onInterstitialFullShow"));

        ads.LoadRewardVideoAD(activity);
        shadowOf(cm).setActiveNetworkInfo(online);
        // The network is back, but no reward video is loaded, so the show grants nothing and shows
        // the toast instead.
        ads.ShowRewardVideoAD(activity, () -> rewards++);
        assertEquals(0, rewards);
        assertEquals("正在加载广告！", ShadowToast.getTextOfLatestToast());
        // Only one successful reward load is logged, and it happens after the network is restored.
        assertEquals(1, logged("onRewardVideoAdLoad"));
    }
}
