/*
 * Stand-in for the Pangle/CSJ ad SDK's TTAdSdk (com.bytedance.sdk.openadsdk.TTAdSdk). Ads are not rebuilt: this SDK
 * stand-in loads no ad and tells each caller so through its error callback.
 */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

/**
 * The ad manager's natives answer every load, later on the main thread as the SDK does, with
 * the listener's error callback: no ad is available.
 */
public final class TTAdSdk {
    static final int NO_AD = 20001;
    static final String NO_AD_MESSAGE = "no ad: the ad SDK is a stand-in";

    private static final Handler main = new Handler(Looper.getMainLooper());

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return context -> new TTAdNative() {
            @Override
            public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
                main.post(() -> listener.onError(NO_AD, NO_AD_MESSAGE));
            }

            @Override
            public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
                main.post(() -> listener.onError(NO_AD, NO_AD_MESSAGE));
            }

            @Override
            public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
                main.post(() -> listener.onSplashLoadFail(new CSJAdError(NO_AD, NO_AD_MESSAGE)));
            }
        };
    }
}
