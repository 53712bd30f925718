/*
 * Wraps the mediation ad SDK for the Unity player behind one shared instance. It initialises the
 * SDK, then loads and shows a splash ad, an interstitial, a rewarded video and two native express
 * ads: a banner and a larger panel. Interstitial and rewarded ads follow a load-then-show cycle:
 * load callbacks set a ready flag, show checks that flag plus the SDK's isReady and clears it, and
 * closing the ad starts the next load. Splash and native loads show their ad as soon as loading
 * succeeds. Results reach the caller through the three listener interfaces at the end.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.UIUtils;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdsManager {
    private static final String TAG = "AdsManager";

    /**
     * Lazily created by GetInatance; every load and show flag below lives on this one object, so
     * calls made through it see each other's state.
     */
    private static AdsManager Instance;

    /**
     * Returns the shared instance, constructing it on the first call only.
     */
    public static AdsManager GetInatance() {
        if (Instance == null)
            Instance = new AdsManager();

        return Instance;
    }

    /**
     * Replaced by every LoadInterstitialAD call, including the reloads started from the show
     * listener.
     */
    private GMInterstitialFullAd mInterstitialFullAd;
    /**
     * Set true by the load or cached callback and false on load failure or just before showing;
     * ShowInterstitialAD acts only while it is true.
     */
    private boolean             mInterLoadSuccess = false;

    /**
     * Replaced by every LoadRewardVideoAD call, including reloads on close and from the not-ready
     * branch of ShowRewardVideoAD.
     */
    private GMRewardAd          mRewardAd;
    /**
     * One-shot readiness flag: set by the load or cached callback, cleared on failure and right
     * before the ad is shown.
     */
    private boolean             mRewardLoadSuccess = false;

    /**
     * Banner slot state: the view currently in the container, its loader, the loaded ad, and a
     * flag that ShowNative_Banner consumes once per load.
     */
    private View mNativeAdView_Banner = null;
    private GMUnifiedNativeAd mGMUnifiedNativeAd_Banner;
    private GMNativeAd mGMNativeAd_Banner;
    private boolean mNativeLoadSuccess_Banner = false;

    /**
     * Panel slot state, kept apart from the banner fields so each slot can be shown and removed
     * independently.
     */
    private View mNativeAdView = null;
    private GMUnifiedNativeAd mGMUnifiedNativeAd;
    private GMNativeAd mGMNativeAd;
    private boolean mNativeLoadSuccess = false;

    // 初始化
    public void InitSDK(Context context)
    {
        // App id and name come from YYBConstants; the same app id is reused for the splash network
        // request below.
        GMAdConfig config = new GMAdConfig.Builder().setAppId(YYBConstants.APPID)
                .setAppName(YYBConstants.APPName)
                .build();
        GMMediationAdSdk.init(context, config);
        GMMediationAdSdk.startUp();
    }

    // 加载开屏
    public void LoadSplashAndShow(final Activity activity, final ViewGroup container, final OnSplashAdListener onSplashAdListener)
    {
        // 创建对象
        final GMSplashAd splashAd = new GMSplashAd(activity, "102381734");

        // 开屏时显示
        splashAd.setAdSplashListener(new GMSplashAdListener() {
            @Override
            public void onAdClicked() {
                Log.d(TAG, "onAdClicked: ");
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow: ");
            }

            @Override
            public void onAdShowFail(AdError adError) {
                // Only logs; the caller's completion callback comes from skip, dismiss, load
                // failure or load timeout.
                Log.d(TAG, "onAdShowFail: ");
            }

            // Skip and dismiss both report completion, so the caller continues the same way
            // whether or not the user waited the splash out.
            @Override
            public void onAdSkip() {
                Log.d(TAG, "onAdSkip: ");
                onSplashAdListener.onShowAdComplete();
            }

            @Override
            public void onAdDismiss() {
                Log.d(TAG, "onAdDismiss: ");
                onSplashAdListener.onShowAdComplete();
            }
        });

        // Built from the app id and a second id, and passed alongside the slot to loadAd.
        PangleNetworkRequestInfo pangleNetworkRequestInfo = new PangleNetworkRequestInfo(YYBConstants.APPID, "888356899");
        // The requested image size is the full screen in pixels; if loading exceeds the timeout,
        // onAdLoadTimeout runs instead of success or failure.
        GMAdSlotSplash adSlotSplash = new GMAdSlotSplash.Builder()
                .setImageAdSize(UIUtils.getScreenWidth(activity), UIUtils.getScreenHeight(activity))
                .setSplashPreLoad(true)
                .setMuted(false)
                .setVolume(1.0f)
                .setTimeOut(7000)
                .setSplashButtonType(1)
                .setDownloadType(1).build();

        // Every load outcome calls onRemoveProgres. Failure and timeout also call onShowAdComplete
        // at once, while on success completion waits for the skip or dismiss listener above.
        splashAd.loadAd(adSlotSplash, pangleNetworkRequestInfo,
            new GMSplashAdLoadCallback() {
                @Override
                public void onSplashAdLoadFail(AdError adError) {
                    Log.d(TAG, "onSplashAdLoadFail: " + adError);
                    onSplashAdListener.onShowAdComplete();
                    onSplashAdListener.onRemoveProgres();
                }

                @Override
                public void onSplashAdLoadSuccess() {
                    Log.d(TAG, "onSplashAdLoadSuccess: ");
                    // The ad is placed into the caller's container before the progress removal
                    // callback runs.
                    splashAd.showAd(container);
                    onSplashAdListener.onRemoveProgres();
                }

                @Override
                public void onAdLoadTimeout() {
                    Log.d(TAG, "onAdLoadTimeout: ");
                    onSplashAdListener.onShowAdComplete();
                    onSplashAdListener.onRemoveProgres();
                }
            });
    }

    // 加载插屏
    public void LoadInterstitialAD(final Activity activity)
    {
        // 创建插屏广告
        mInterstitialFullAd = new GMInterstitialFullAd(activity, "102382029");

        // Per-network custom data is attached to the slot together with the reward name, amount,
        // size, volume and orientation settings.
        Map<String, String> customMap = new HashMap<>();
        customMap.put("gdt", "gdt custom data");
        GMAdSlotInterstitialFull adSlotInterstitialFull = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(600, 600)
                .setVolume(0.5f)
                .setUserID("user123")
                .setCustomData(customMap)
                .setRewardName("金币") // 奖励的名称
                .setRewardAmount(3)
                .setOrientation(2)
                .build();

        // Both load and cached mark the ad showable. A failure clears the flag and nothing here
        // retries, so the next attempt must come from another LoadInterstitialAD call.
        mInterstitialFullAd.loadAd(adSlotInterstitialFull, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullAdLoad() {
                Log.d(TAG, "onInterstitialFullAdLoad: ");
                mInterLoadSuccess = true;
            }

            @Override
            public void onInterstitialFullLoadFail(AdError adError) {
                Log.d(TAG, "onInterstitialFullLoadFail: ");
                //游戏内的插屏广告加载失败，可尝试重新加载
                mInterLoadSuccess = false;
            }

            @Override
            public void onInterstitialFullCached() {
                Log.d(TAG, "onInterstitialFullCached: ");
                mInterLoadSuccess = true;
            }
        });
    }

    // 显示插屏
    public void ShowInterstitialAD(final Activity activity)
    {
        // 展示广告
        if (mInterLoadSuccess && mInterstitialFullAd != null && mInterstitialFullAd.isReady()) {
            //添加广告的监听
            mInterstitialFullAd.setAdInterstitialFullListener(new GMInterstitialFullAdListener() {
                @Override
                public void onInterstitialFullShow() {
                    Log.d(TAG, "onInterstitialFullShow");
                }

                @Override
                public void onInterstitialFullShowFail(AdError adError) {
                    Log.d(TAG, "onInterstitialFullShowFail");
                    // A failed show starts a fresh load with the same activity, as closing does
                    // below, so a later ShowInterstitialAD finds an ad once that load succeeds.
                    LoadInterstitialAD(activity);
                }

                @Override
                public void onInterstitialFullClick() {
                    Log.d(TAG, "onInterstitialFullClick");
                }

                @Override
                public void onInterstitialFullClosed() {
                    Log.d(TAG, "onInterstitialFullClosed");
                    LoadInterstitialAD(activity);
                }

                @Override
                public void onAdOpened() {
                    Log.d(TAG, "onAdOpened");
                }

                @Override
                public void onVideoComplete() {

                    Log.d(TAG, "onVideoComplete");
                }

                @Override
                public void onVideoError() {
                    Log.d(TAG, "onVideoError");
                }

                @Override
                public void onAdLeftApplication() {
                    Log.d(TAG, "onAdLeftApplication");
                }

                @Override
                public void onSkippedVideo() {
                    Log.d(TAG, "onSkippedVideo");
                }

                @Override
                public void onRewardVerify(RewardItem rewardItem) {
                    Log.d(TAG, "onRewardVerify");
                }
            });

            // The flag is cleared before showing so a second call cannot show the same ad again;
            // it becomes true again only after the reload started on close or show failure succeeds.
            mInterLoadSuccess = false;
            // When the flag is false or the ad is not ready, the method does nothing at all: it
            // shows no message and starts no load, unlike the rewarded path.
            mInterstitialFullAd.showAd(activity); //展示广告
        }
    }

    // 加载广告
    public void LoadRewardVideoAD(final Activity activity)
    {
        // Each call builds a new reward ad object, so any listener set on the previous one is not
        // carried over.
        mRewardAd = new GMRewardAd(activity, "102382030");
        // Custom data keyed by short network names, handed to the slot through setCustomData.
        Map<String, String> map = new HashMap<>();
        map.put("pangle", "pangle media_extra");
        map.put("gdt", "gdt custom data");
        map.put("ks", "ks custom data");
        map.put("baidu", "baidu custom data");

        GMAdSlotRewardVideo adSlotRewardVideo = new GMAdSlotRewardVideo.Builder()
                .setMuted(true)  //设置当前视频广告是否静音
                .setVolume(0f)  //设置视频广告的音量
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setCustomData(map)
                .setRewardName("金币") // 奖励的名称
                .setRewardAmount(3)   //奖励的数量
                .setUserID("user123")// 用户id
                .setOrientation(1) // 视频播放方向
                .build();

        // Load and cached both set the ready flag; a failure clears it and only logs.
        mRewardAd.loadAd(adSlotRewardVideo, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                Log.e(TAG, "onRewardVideoLoadFail: " + adError);
                mRewardLoadSuccess = false;
            }

            @Override
            public void onRewardVideoAdLoad() {
                Log.e(TAG, "onRewardVideoAdLoad: ");
                mRewardLoadSuccess = true;
            }

            @Override
            public void onRewardVideoCached() {
                Log.e(TAG, "onRewardVideoCached: ");
                mRewardLoadSuccess = true;
            }

        });
    }

    // 展示有奖激励广告
    public void ShowRewardVideoAD(final Activity activity, final OnRewardAdListener onRewardAdListener)
    {
        // Shows only when a load has succeeded, no earlier show has consumed the flag, and the SDK
        // still reports the ad ready. Otherwise it starts a reload and shows a toast telling the
        // player the ad is loading.
        if (mRewardLoadSuccess && mRewardAd != null && mRewardAd.isReady())
        {
            mRewardAd.setRewardAdListener(new GMRewardedAdListener() {
                @Override
                public void onRewardedAdShow() {
                    //广告展示
                    Log.d(TAG, "onRewardedAdShow");
                }

                @Override
                public void onRewardedAdShowFail(AdError adError) {
                    //广告展示错误回调
                    if (adError == null) {
                        // A null error returns without logging.
                        return;
                    }
                    Log.d(TAG, "onRewardedAdShowFail, errCode: " + adError.code + ", errMsg: " + adError.message);
                }

                @Override
                public void onRewardClick() {
                    //广告点击
                    Log.d(TAG, "onRewardClick");
                }

                @Override
                public void onRewardedAdClosed() {
                    //广告展示结束，重新加载广告
                    Log.d(TAG, "onRewardedAdClosed");
                    // Reloading on close keeps one ad prepared for the next ShowRewardVideoAD
                    // call.
                    LoadRewardVideoAD(activity);
                }

                @Override
                public void onVideoComplete() {
                    //广告视频播放完成
                    Log.d(TAG, "onVideoComplete");
                }

                @Override
                public void onVideoError() {
                    //视频播放出错回调
                    Log.d(TAG, "onVideoError");
                }

                @Override
                public void onRewardVerify(RewardItem rewardItem) {
                    //发送奖励
                    Log.d(TAG, "onRewardVerify");
                    // The caller's reward callback runs only here, on reward verification.
                    // Closing, completing or skipping the video grants nothing through this
                    // listener.
                    onRewardAdListener.onRewardComplete();
                }

                @Override
                public void onSkippedVideo() {
                    //视频播放跳过回调
                    Log.d(TAG, "onSkippedVideo");
                }
            });
            // Cleared before showing so the same loaded ad is not shown a second time.
            mRewardLoadSuccess = false;
            mRewardAd.showRewardAd(activity); //展示广告
        }
        else {
            // A fresh load replaces mRewardAd; the player must call again once it succeeds,
            // because nothing is shown automatically.
            LoadRewardVideoAD(activity);
            Toast.makeText(activity, "正在加载广告！", Toast.LENGTH_LONG).show();
        }
    }

    // 加载原生广告
    public void LoadNativeAndShow(Activity activity, ViewGroup container, final OnNativeAdListener onNativeAdListener)
    {
        // Each call creates a new loader for the panel slot. It requests one ad whose width is the
        // screen width in dp, with the height passed as 0.
        mGMUnifiedNativeAd = new GMUnifiedNativeAd(activity, "102382317");
        //此处设置期望模板广告图片的大小
        GMAdSlotNative adSlot = new GMAdSlotNative.Builder()
                .setImageAdSize((int)UIUtils.getScreenWidthDp(activity.getApplicationContext()), 0)
                .setAdCount(1) //请求广告数量为1条
                .build();

        //调用拉取广告方法
        mGMUnifiedNativeAd.loadAd(adSlot, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                // A null or empty list returns without calling onNativeComplete, so the caller
                // gets no callback in that case.
                if (ads == null || ads.isEmpty()) {
                    Log.e(TAG, "on FeedAdLoaded: ad is null!");
                    return;
                }
                // The flag and the first ad are stored before ShowNative, which requires both.
                mNativeLoadSuccess = true;
                mGMNativeAd = ads.get(0);
                ShowNative(activity, container);
                // Runs after the view has been added on success; the failure path below calls it
                // too.
                onNativeAdListener.onNativeComplete();
            }

            @Override
            public void onAdLoadedFail(AdError adError) {
                // adError is dereferenced directly here, unlike the rewarded show-fail listener,
                // which checks for null.
                Log.e(TAG, "load feed ad error : " + adError.code + ", " + adError.message);
                mNativeLoadSuccess = false;
                onNativeAdListener.onNativeComplete();
            }
        });
    }

    // 展示原生广告
    public void ShowNative(Activity activity, ViewGroup container)
    {
        // Needs both the one-shot flag and a stored ad. An ad that is no longer ready is logged
        // and returns with the flag still set.
        if (mNativeLoadSuccess && mGMNativeAd != null) {
            if (!mGMNativeAd.isReady()) {
                Log.d(TAG, "广告已经无效，请重新请求");
                return;
            }
            // Consumed here so a second ShowNative call cannot add the same ad again.
            mNativeLoadSuccess = false;

            // Removing the previous panel view also nulls mNativeAdView. If the new ad is not an
            // express ad, the field stays null and nothing is added.
            RemoveNativeAdView(container, false);
            if (mGMNativeAd.isExpressAd()) {
                mNativeAdView = getExpressAdView(activity, container, mGMNativeAd, false);
            }

            if (mNativeAdView != null)
                container.addView(mNativeAdView, getUnifiedBannerLayoutParams(activity, false));
        }
        else {
            Log.d(TAG, "请先加载广告");
        }
    }

    // 加载 Banner 原生广告
    public void LoadNativeAndShow_Banner(Activity activity, UnityPlayer container)
    {
        // Same flow as LoadNativeAndShow but for the banner slot: there is no completion listener,
        // and a failure only logs and clears the flag.
        mGMUnifiedNativeAd_Banner = new GMUnifiedNativeAd(activity, "102397062");
        //此处设置期望模板广告图片的大小
        GMAdSlotNative adSlot = new GMAdSlotNative.Builder()
                .setImageAdSize((int)UIUtils.getScreenWidthDp(activity.getApplicationContext()), 0)
                .setAdCount(1) //请求广告数量为1条
                .build();

        //调用拉取广告方法
        mGMUnifiedNativeAd_Banner.loadAd(adSlot, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    Log.e(TAG, "on FeedAdLoaded: ad is null!");
                    return;
                }
                mNativeLoadSuccess_Banner = true;
                mGMNativeAd_Banner = ads.get(0);
                // The UnityPlayer container receives the banner directly, so UnityPlayer must be a
                // ViewGroup for the removeView and addView calls.
                ShowNative_Banner(activity, container);
            }

            @Override
            public void onAdLoadedFail(AdError adError) {
                Log.e(TAG, "load feed ad error : " + adError.code + ", " + adError.message);
                mNativeLoadSuccess_Banner = false;
            }
        });
    }

    // 展示 Banner 原生广告
    public void ShowNative_Banner(Activity activity, UnityPlayer container)
    {
        // Mirrors ShowNative with the banner fields. A not-ready ad returns early with the flag
        // still set, while a ready one consumes the flag before its view is swapped in.
        if (mNativeLoadSuccess_Banner && mGMNativeAd_Banner != null) {
            if (!mGMNativeAd_Banner.isReady()) {
                Log.d(TAG, "广告已经无效，请重新请求");
                return;
            }
            mNativeLoadSuccess_Banner = false;

            // Only the banner view is removed, so a panel shown in the same container is left in
            // place.
            RemoveNativeAdView(container, true);
            if (mGMNativeAd_Banner.isExpressAd()) {
                mNativeAdView_Banner = getExpressAdView(activity, container, mGMNativeAd_Banner, true);
            }

            if (mNativeAdView_Banner != null)
                container.addView(mNativeAdView_Banner, getUnifiedBannerLayoutParams(activity, true));
        }
        else {
            Log.d(TAG, "请先加载广告");
        }
    }

    /**
     * Both slots use wrap-content width, a fixed dp height and bottom-centre gravity. The banner
     * is 100dp high with no margin; the panel is 300dp high and lifted 100dp. At density 2.75 the
     * panel becomes 825 px high with a 275 px bottom margin.
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams(Activity activity, boolean isBanner) {
        Point outPoint = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(outPoint);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                isBanner ? dp2px(activity, 100) : dp2px(activity, 300));
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        if (!isBanner)
            layoutParams.bottomMargin = dp2px(activity, 100);
        return layoutParams;
    }

    /**
     * Multiplies by display density and adds 0.5 before the int cast, rounding positive results to
     * the nearest pixel: 7dp at density 1.5 gives 10.5 + 0.5 = 11.0, so 11.
     */
    public static int dp2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Detaches and forgets only the chosen slot's view, so removing the banner never touches the
     * panel and vice versa. When that slot has no view, nothing happens.
     */
    public void RemoveNativeAdView(ViewGroup container, boolean isBanner)
    {
        if (isBanner) {
            if (mNativeAdView_Banner != null) {
                container.removeView(mNativeAdView_Banner);
                mNativeAdView_Banner = null;
            }
        } else {
            if (mNativeAdView != null) {
                container.removeView(mNativeAdView);
                mNativeAdView = null;
            }
        }
    }

    // 模板广告的容器
    private static class ExpressAdViewHolder {
        /**
         * Frame inside the inflated layout that receives the rendered express view once rendering
         * succeeds.
         */
        FrameLayout mAdContainerView;
    }

    /**
     * Inflates the ad frame, wires the dislike, render and video listeners, then starts rendering.
     * The frame is returned at once and stays empty until onRenderSuccess fills it. If an
     * exception is thrown, it is printed and whatever view was inflated so far is returned, which
     * may be null.
     */
    private View getExpressAdView(Activity activity, final ViewGroup parent, final GMNativeAd ad, final boolean IsBanner) {
        View convertView = null;
        try {
            // Inflated against the parent without attaching, so the caller adds it with its own
            // layout params.
            convertView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.listitem_ad_native_express, parent, false);
            final ExpressAdViewHolder adViewHolder = new ExpressAdViewHolder();
            adViewHolder.mAdContainerView = convertView.findViewById(R.id.iv_listitem_express);

            convertView.setTag(adViewHolder);

            // Dislike handling is registered only when the ad offers it. Choosing a reason removes
            // this slot's current view from the parent passed in here.
            if (ad.hasDislike()) {
                ad.setDislikeCallback(activity, new GMDislikeCallback() {
                    @Override
                    public void onSelected(int position, String value) {
                        // The ad leaves the container it was shown in, whatever ViewGroup that is.
                        RemoveNativeAdView(parent, IsBanner);
                    }

                    @Override
                    public void onCancel() {
                        Log.d("TAG", "dislike 点击了取消");
                    }

                    @Override
                    public void onRefuse() {

                    }

                    @Override
                    public void onShow() {

                    }
                });
            }

            ad.setNativeAdListener(new GMNativeExpressAdListener() {
                @Override
                public void onAdClick() {
                    Log.d("TAG", "onAdClick");
                }

                @Override
                public void onAdShow() {
                    Log.d("TAG", "onAdShow");
                }

                @Override
                public void onRenderFail(View view, String s, int i) {
                    Log.d("TAG", "onRenderFail   code=" + i + ",msg=" + s);
                }

                @Override
                public void onRenderSuccess(float width, float height) {
                    Log.d("TAG", "onRenderSuccess");
                    //返回view的宽高
                    if (adViewHolder.mAdContainerView != null) {
                        View expressView = ad.getExpressView();
                        int realWidth;
                        int realHeight;
                        // A MATCH_PARENT x WRAP_CONTENT render size is passed on as layout
                        // constants instead of being scaled by the screen width.
                        if (width == ViewGroup.LayoutParams.MATCH_PARENT && height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                            realWidth = ViewGroup.LayoutParams.MATCH_PARENT;
                            realHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                        } else {
                            //按屏幕宽度等比计算高度
                            float expressViewWidth = UIUtils.getScreenWidth(activity);
                            // Other sizes are scaled to the full screen width, keeping the aspect
                            // ratio. A 640 by 100 render on a 1080 px screen gives 1080 by 168.75,
                            // truncated to 168.
                            float expressViewHeight = (expressViewWidth * height) / width;
                            realWidth = (int) expressViewWidth;
                            realHeight = (int) expressViewHeight;

                        }
                        if (expressView != null) {
                            // The express view is detached from any earlier parent and the frame
                            // is emptied first, so a repeated render callback leaves a single copy
                            // in the frame.
                            UIUtils.removeFromParent(expressView);
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(realWidth, realHeight);
                            adViewHolder.mAdContainerView.removeAllViews();
                            adViewHolder.mAdContainerView.addView(expressView, params);
                        }
                    }
                }
            });

            // Video events are only logged; none of them changes ad state or calls back to the
            // caller.
            ad.setVideoListener(new GMVideoListener() {
                @Override
                public void onVideoStart() {
                    Log.d("TAG", "onVideoStart");
                }

                @Override
                public void onVideoPause() {
                    Log.d("TAG", "onVideoPause");
                }

                @Override
                public void onVideoResume() {
                    Log.d("TAG", "onVideoResume");
                }

                @Override
                public void onVideoCompleted() {
                    Log.d("TAG", "onVideoCompleted");

                }

                @Override
                public void onVideoError(AdError adError) {
                    Log.d("TAG", "onVideoError");
                }

                @Override
                public void onProgressUpdate(long current, long duration) {
                    Log.d("TAG", "onProgressUpdate  current:" + current + "  duration: " + duration);

                }
            });
            // Rendering starts only after every listener is set, so its result reaches
            // onRenderSuccess or onRenderFail above.
            ad.render();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * onShowAdComplete comes from skip, dismiss, load failure or timeout, and onRemoveProgres from
     * every load outcome. A splash that loads and is then dismissed therefore triggers both, in
     * that order.
     */
    interface OnSplashAdListener
    {
        void onShowAdComplete();
        void onRemoveProgres();
    }

    /**
     * Invoked only from onRewardVerify of a shown rewarded ad.
     */
    interface OnRewardAdListener
    {
        void onRewardComplete();
    }

    /**
     * Invoked after a panel load succeeds and its view is shown, or after the load fails; not
     * invoked when the loaded list is empty.
     */
    interface OnNativeAdListener
    {
        void onNativeComplete();
    }
}
