/*
 * Requests rewarded-video, feed and splash ads from the ad SDK for one Activity and reports each
 * outcome through a callback. Each loader waits for AdHelper.onReady, creates a new TTAdNative in
 * the shared adNative field and builds an AdSlot with bid notification turned on in its mediation
 * slot. It then registers listeners that turn SDK events into callback values. Rewarded and splash
 * loads report strings ("1", "0" or "") or the shown splash ad through AdCallback.onResult, while
 * feed loads report the rendered View or null. Every load call replaces adNative, so only the
 * latest native loader is held.
 */
package app.util

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.base.AdCallback
import app.base.AdHelper
import app.base.BaseActivity
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import config.AdConfig
import util.LogUtil

/**
 * Bound to one Activity, which the SDK uses for creating loaders, showing rewarded video and
 * dislike dialogs, and, in loadFeed, casting to BaseActivity to record ads.
 */
class AdLoader(private val activity: Activity) {


    /**
     * Overwritten by every load method once the SDK reports ready; it is never cleared here.
     */
    private var adNative: TTAdNative? = null

    /**
     * Holds the loaded rewarded ad from onRewardVideoAdLoad until the cached callback shows it and
     * sets this back to null.
     */
    private var rewardVideoAd: TTRewardVideoAd? = null


    /**
     * 加载激励视频
     * @param callback
     */
    fun loadRewardVideo(callback: AdCallback?) {
        // Any ready value other than the string "1" skips loading and reports "" instead of "0",
        // so callers can tell "SDK not ready" apart from a load failure.
        AdHelper.onReady { isReady: Any? ->
            //请求激励视频
            if (isReady.toString() == "1") {
                // A new native loader is created on each call rather than reused from an earlier
                // one.
                adNative = TTAdSdk.getAdManager().createAdNative(activity)
                // Uses the configured reward code ID, a fixed user ID of "1" and vertical
                // orientation; LOAD marks this as a normal, non-preloaded request.
                val slot = AdSlot.Builder()
                    .setCodeId(AdConfig.rewardCodeId)
                    .setAdLoadType(TTAdLoadType.LOAD)
                    .setSupportDeepLink(true)
                    .setUserID("1")
                    .setOrientation(TTAdConstant.VERTICAL)
                    .setMediationAdSlot(
                        MediationAdSlot.Builder()
                            .setBidNotify(true).build()
                    ).build()
                // The safe call is needed because adNative is a nullable var, even though it was
                // just assigned.
                adNative?.loadRewardVideoAd(
                    slot,
                    object : TTAdNative.RewardVideoAdListener {
                        // A load failure reports "0", the same value as a playback error, and logs
                        // the SDK's code and message.
                        override fun onError(code: Int, message: String) {
                            callback?.onResult("0")
                            LogUtil.logError("", "code:$code  message:$message")
                        }

                        // The ad is only stored and wired up here; showing waits for the cached
                        // callback that receives the ad.
                        override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                            rewardVideoAd = ad
                            rewardVideoAd?.setRewardAdInteractionListener(object :
                                TTRewardVideoAd.RewardAdInteractionListener {

                                override fun onAdShow() {

                                }

                                override fun onAdVideoBarClick() {

                                }

                                // Closing the video reports "1" whether or not a reward was
                                // granted, since the reward callbacks below do nothing.
                                override fun onAdClose() {
                                    LogUtils.i("", "Callback --> FullVideoAd close")
                                    callback?.onResult("1")
                                }

                                override fun onVideoComplete() {

                                }

                                override fun onRewardArrived(
                                    isRewardValid: Boolean,
                                    rewardType: Int,
                                    extraInfo: Bundle
                                ) {

                                }

                                override fun onRewardVerify(
                                    rewardVerify: Boolean, rewardAmount: Int,
                                    rewardName: String, errorCode: Int, errorMsg: String
                                ) {

                                }

                                override fun onSkippedVideo() {

                                }

                                // A playback error reports "0"; if the user later closes the ad,
                                // onAdClose can also report "1".
                                override fun onVideoError() {
                                    callback?.onResult("0")
                                }
                            })
                        }

                        // Shows the ad stored in the field, not the ad parameter; if nothing is
                        // stored, the safe call does nothing and no result is reported from here.
                        override fun onRewardVideoCached(ad: TTRewardVideoAd) {
                            rewardVideoAd?.showRewardVideoAd(
                                activity,
                                TTAdConstant.RitScenes.CUSTOMIZE_SCENES,
                                null
                            )
                            // Clearing the field after showing it keeps a later cached callback
                            // from showing the same ad twice.
                            rewardVideoAd = null
                        }

                        override fun onRewardVideoCached() {

                        }
                    })
            } else {
                // Reached whenever the ready value is anything but "1".
                callback?.onResult("")
            }

        }
    }


    /**
     * 加载信息流广告
     * @param code
     * @param viewGroup
     * @param width
     * @param callback
     */
    fun loadFeed(
        code: String,
        viewGroup: ViewGroup,
        width: Int,
        callback: ((view: View?) -> Unit)? = null
    ) {

        // When ads are turned off in the config, the callback gets null at once and the SDK is
        // never asked.
        if (AdConfig.showAd == 0) {
            callback?.invoke(null)
            return
        }

        // Here only the string "0" aborts; any other ready value, including null, goes on to load,
        // unlike the "1" check in the other two loaders.
        AdHelper.onReady { isReady: Any? ->
            //加载信息流
            if (isReady.toString() == "0") {
                callback?.invoke(null)
                return@onReady
            }

            // Each call replaces the shared adNative, including one a rewarded or splash load
            // created earlier.
            adNative = TTAdSdk.getAdManager().createAdNative(activity)

            // 以 dp 为单位传进来，今日头条 SDK 要用 px 来计算
            val viewWidth = ScreenUtils.dp2px(activity, width.toFloat())

            // Only one feed ad is requested, so the loop below normally runs once.
            val viewCount = 1
            val slot =
                AdSlot.Builder()
                    .setCodeId(code)
                    .setImageAcceptedSize(viewWidth, 0)
                    .setAdCount(viewCount)
                    .setOrientation(TTAdConstant.VERTICAL)
                    .setMediationAdSlot(
                        MediationAdSlot.Builder().setBidNotify(true)
                            .build()
                    ).build()

            // Results go only to the callback: null on load error, null list or render failure,
            // and the ad view on a successful render.
            adNative?.loadFeedAd(slot,
                object : TTAdNative.FeedAdListener {
                    override fun onError(code: Int, message: String) {
                        LogUtil.logError("", message)
                        callback?.invoke(null)
                    }

                    // A null list reports null; an empty list reports nothing at all, because the
                    // loop has nothing to run over.
                    override fun onFeedAdLoad(ads: List<TTFeedAd>?) {
                        if (ads == null) {
                            callback?.invoke(null)
                            return
                        }

                        // Each ad gets its own render listener and is rendered in turn, so with
                        // several ads each success would replace the container's content and call
                        // the callback again.
                        for (ad in ads) {
                            if (ad == null) {
                                continue
                            }
                            // Rendering happens asynchronously after render() below, and this
                            // listener decides when the view is put on screen.
                            ad.setExpressRenderListener(object :
                                MediationExpressRenderListener {

                                // Each failed render reports null.
                                override fun onRenderFail(
                                    view: View?,
                                    msg: String?,
                                    code: Int
                                ) {
                                    LogUtil.logError("", msg)
                                    callback?.invoke(null)
                                }

                                override fun onRenderSuccess(
                                    view: View?,
                                    width: Float,
                                    height: Float,
                                    isExpress: Boolean
                                ) {
                                    try {
                                        // A render can succeed and still give no adView; then
                                        // nothing is added and the callback is not called, though
                                        // the dislike callback is still set.
                                        val adView = ad.adView
                                        if (adView != null) {
                                            // Android refuses to add a view that already has a
                                            // parent, so the view is first detached from wherever
                                            // it is.
                                            val parent = adView.parent
                                            if (parent is ViewGroup) {
                                                parent.removeView(adView)
                                            }
                                            // Clears the container first so it only ever holds
                                            // this one ad view.
                                            viewGroup.removeAllViews()
                                            viewGroup.addView(adView)
                                            viewGroup.visibility = View.VISIBLE
                                            (activity as BaseActivity<*>).adList.add(ad)
                                            callback?.invoke(adView)
                                        }
                                        // The dislike callback is set after the view is shown. If
                                        // anything above throws, the catch skips this step and the
                                        // exception is only printed.
                                        ad.setDislikeCallback(activity, object :
                                            TTAdDislike.DislikeInteractionCallback {

                                            override fun onSelected(
                                                position: Int,
                                                value: String,
                                                enforce: Boolean
                                            ) {
                                                // Acts only while the ad view is still attached; it
                                                // then empties and hides the container and destroys
                                                // the ad, and the callback is not told.
                                                if (adView?.parent != null) {
                                                    viewGroup.removeAllViews()
                                                    viewGroup.visibility = View.GONE
                                                    ad.destroy()
                                                }
                                            }

                                            override fun onCancel() {
                                            }

                                            override fun onShow() {
                                            }
                                        })
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }

                                override fun onAdClick() {

                                }

                                override fun onAdShow() {

                                }
                            })
                            if (ad != null) {
                                // Starts the render that leads to onRenderSuccess or onRenderFail
                                // above.
                                ad.render()
                            }
                        }
                    }
                })
        }
    }

    /**
     * 加载开屏广告
     * @param viewGroup
     * @param splashLayout
     * @param callback
     */
    fun loadSplash(viewGroup: ViewGroup, splashLayout: View, callback: AdCallback?) {
        // As in the rewarded loader, only a ready value of "1" loads; anything else reports "".
        AdHelper.onReady { isReady: Any? ->
            //请求开屏广告
            if (isReady.toString() == "1") {
                // Uses AdHelper.adManager() where the other two loaders call
                // TTAdSdk.getAdManager().
                adNative = AdHelper.adManager().createAdNative(activity)
                // The requested size is the full screen width and the screen height minus 80dp and
                // the status bar. On a 2340px-tall screen where 80dp is 240px and the status bar
                // is 90px, the height is 2010px.
                val splashWidth = ScreenUtils.getScreenWidth(activity)
                val splashHeight =
                    ScreenUtils.getScreenHeight(activity) - ScreenUtils.dp2px(activity, 80f) - ScreenUtils.getStatusBarHeight(activity)

                val adSlot =
                    AdSlot.Builder()
                        .setCodeId(AdConfig.splashCodeId)
                        .setImageAcceptedSize(splashWidth, splashHeight)
                        .setMediationAdSlot(
                            MediationAdSlot.Builder()
                                .setBidNotify(true)
                                .build()
                        ).build()
                //加载开屏广告
                adNative?.loadSplashAd(
                    adSlot,
                    object : TTAdNative.CSJSplashAdListener {
                        // A load success does nothing here; the ad is shown only once it reports a
                        // successful render.
                        override fun onSplashLoadSuccess(ad: CSJSplashAd?) {

                        }

                        // Load failure, render failure, a show exception and closing the ad all
                        // report "", so callers cannot tell them apart by the value alone.
                        override fun onSplashLoadFail(error: CSJAdError?) {
                            LogUtil.logError("", error?.msg)
                            callback?.onResult("")
                        }

                        // A null ad returns without calling the callback.
                        override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                            if (ad == null) {
                                return
                            }
                            try {
                                // The splash layout is shown before the ad view is added, so the
                                // layout appears even if showSplashView throws.
                                splashLayout.visibility = View.VISIBLE
                                ad.showSplashView(viewGroup)
                                // Passing the ad object, rather than a string, tells the caller
                                // that the splash is on screen.
                                callback?.onResult(ad)
                            } catch (e: Exception) {
                                LogUtil.logError("", e.message)
                                callback?.onResult("")
                            }
                            // The close listener is set after showing, even when showing threw. In
                            // that case the callback has already had "" and may get "" again on
                            // close.
                            ad.setSplashAdListener(object :
                                CSJSplashAd.SplashAdListener {
                                override fun onSplashAdShow(ad: CSJSplashAd) {

                                }

                                override fun onSplashAdClick(ad: CSJSplashAd) {

                                }

                                // Closing for any closeType reports "", the same value as a
                                // failure.
                                override fun onSplashAdClose(
                                    ad: CSJSplashAd,
                                    closeType: Int
                                ) {
                                    callback?.onResult("")
                                }
                            })
                        }

                        // Logs the SDK message if there is one; error may be null, and then null
                        // is logged.
                        override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                            LogUtil.logError("", error?.msg)
                            callback?.onResult("")
                        }
                    },
                    //加载超时（毫秒）
                    3000
                )
            } else {
                // Reached whenever the ready value is anything but "1", so no splash is requested.
                callback?.onResult("")
            }
        }
    }
}
