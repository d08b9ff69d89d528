/*
 * Wraps one BeiZi native unified ad and its response as a mediation custom native ad that the host
 * renders itself. The constructor copies the title, description, icon, action text, image or video
 * mode, bidding price and download-app details from the response into the base class. registerView
 * moves the host's rendered views into the response's own container. On a later main-thread pass
 * it hands the click and creative views to the response for interaction handling. The lifecycle
 * overrides forward resume and destroy to the ad object, and isReadyCondition reports expiry from
 * it.
 */
package com.bytedance.msdk.adapter.beizi;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.beizi.fusion.NativeUnifiedAd;
import com.beizi.fusion.NativeUnifiedAdResponse;
import com.beizi.fusion.model.UnifiedAdDownloadAppInfo;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;

import java.util.ArrayList;
import java.util.List;

public class BeiZiUnifiedNativeAd extends MediationCustomNativeAd {
    /**
     * Source of the display fields, the video view and the view container; it is read in the
     * constructor, getVideoView and registerView.
     */
    private NativeUnifiedAdResponse mResponse;
    /**
     * Ad handle used for the validity check, resume and destroy.
     */
    private NativeUnifiedAd mNativeUnifiedAd;

    /**
     * Both fields are assigned before the try block, so they are set even when a later setter
     * throws. A null response makes the first response call throw; the exception is printed and
     * the ad keeps only what was set before it.
     */
    public BeiZiUnifiedNativeAd(NativeUnifiedAd ad, int ecpm, NativeUnifiedAdResponse response) {
        mNativeUnifiedAd = ad;
        this.mResponse = response;
        try {
            if (isClientBidding()) {
                // 为client bidding 广告设置合作方bidding ecpm，参与gromore内部合作方bidding
                if (ecpm < 0) {
                    // A negative price is clamped, so -5 becomes 0 and the bidding price passed on
                    // is never below zero.
                    ecpm = 0;
                }
                setBiddingPrice(ecpm);
            }
            setExpressAd(false); // 设置是否是模板渲染
            setActionText(response.getActionText());
            setDescription(response.getDescription());
            setIconUrl(response.getIconUrl()); // 设置图标
            setTitle(response.getTitle());
            setInteractionType(-1);// 设置原生广告交互类型，如果是下载类广告，则需设置为INTERACTION_TYPE_DOWNLOAD

            if (response.isVideo()) {//自渲染视频广告参考
                setAdImageMode(5);
            } else {
                //自渲染图片广告参考
                setAdImageMode(3);//选填设置图片类型
                setImageUrl(response.getImageUrl());
            }
            // Fetched once and captured by the anonymous app info below. When it is null, each
            // overridden getter returns the base class value instead.
            final UnifiedAdDownloadAppInfo downloadAppInfo = response.getDownloadAppInfo(); // 获取广告包含应用信息
            MediationNativeAdAppInfo mediationNativeAdAppInfo = new MediationNativeAdAppInfo() {
                @Override
                public String getAppName() {
                    if (downloadAppInfo != null) {
                        return downloadAppInfo.getAppName();
                    }
                    return super.getAppName();
                }

                @Override
                public String getAuthorName() {
                    if (downloadAppInfo != null) {
                        return downloadAppInfo.getAppDeveloper();
                    }
                    return super.getAuthorName();
                }


                @Override
                public String getVersionName() {
                    if (downloadAppInfo != null) {
                        return downloadAppInfo.getAppVersion();
                    }
                    return super.getVersionName();
                }

                @Override
                public String getFunctionDescUrl() {
                    if (downloadAppInfo != null) {
                        return downloadAppInfo.getAppIntro();
                    }
                    return super.getFunctionDescUrl();

                }

                @Override
                public String getPermissionsUrl() {
                    if (downloadAppInfo != null) {
                        return downloadAppInfo.getAppPermission();

                    }
                    return super.getPermissionsUrl();
                }

                @Override
                public String getPrivacyAgreement() {
                    if (downloadAppInfo != null) {
                        return downloadAppInfo.getAppPrivacy();

                    }
                    return super.getPrivacyAgreement();
                }
            };
            setNativeAdAppInfo(mediationNativeAdAppInfo);

            setSource("BeiZi"); // 设置广告来源
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public View getVideoView() {
        // Only a video response supplies its own view; an image ad or a missing response gets the
        // base class result.
        if (mResponse != null && mResponse.isVideo()) {
            return mResponse.getVideoView();
        } else {
            return super.getVideoView();
        }
    }

    @Override
    public boolean hasDislike() {
        return false;
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // Expiry comes straight from isValid on the ad object; without an ad object the base class
        // decides.
        if (mNativeUnifiedAd != null) {
            if (!mNativeUnifiedAd.isValid()) {
                return MediationConstant.AdIsReadyStatus.AD_IS_EXPIRED;
            } else {
                return MediationConstant.AdIsReadyStatus.AD_IS_READY;
            }
        } else {
            return super.isReadyCondition();
        }
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first, then the ad object is destroyed.
        super.onDestroy();
        if (mNativeUnifiedAd != null) {
            mNativeUnifiedAd.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mNativeUnifiedAd != null) {
            mNativeUnifiedAd.resume();
        }
    }

    /**
     * Moves every child of parent into child, keeping each view's own layout params and order,
     * then adds child to parent so it fills it and wraps the former content. Index 0 is taken each
     * round because removing a view shifts the rest down. For example, a parent holding a title,
     * an image and a button ends up with only child, which holds those three in that order. If
     * parent has no children, nothing is moved and child is not added; null arguments return at
     * once.
     */
    private boolean insertRootView(ViewGroup parent, ViewGroup child) {
        try {
            if (parent == null || child == null) return false;
            if (parent.getChildCount() > 0) {
                while (parent.getChildCount() > 0) {
                    View v = parent.getChildAt(0);
                    ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                    parent.removeView(v);
                    child.addView(v, layoutParams);
                }
                FrameLayout.LayoutParams container_layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                parent.addView(child, container_layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void registerView(@Nullable Activity activity, @Nullable ViewGroup container, @Nullable List<View> clickViews, @Nullable List<View> creativeViews, @Nullable List<View> mDislikeViews, @Nullable MediationViewBinder mediationViewBinder) {
        // The base registration runs before any early return, so it happens even when there is no
        // response or no container.
        super.registerView(activity, container, clickViews, creativeViews, mDislikeViews, mediationViewBinder);
        if (mResponse == null) return;
        try {
            ViewGroup viewContainer = mResponse.getViewContainer();
            if (viewContainer == null) {
                return;
            }
            // An Android view may have only one parent, so the container is detached from any
            // earlier parent before insertRootView adds it to the new one; otherwise addView would
            // throw.
            if (viewContainer.getParent() != null) {
                ViewGroup originParent = (ViewGroup) viewContainer.getParent();
                if (originParent != null) {
                    originParent.removeView(viewContainer);
                }
            }

            // Click views and creative views are merged into one list, click views first.
            // Duplicates are kept, and null or empty lists add nothing.
            final List<View> clickViewList = new ArrayList<>();
            if (clickViews != null && clickViews.size() > 0) {
                clickViewList.addAll(clickViews);
            }
            if (creativeViews != null && creativeViews.size() > 0) {
                clickViewList.addAll(creativeViews);
            }

            // The host's views in container are moved inside the response's container before the
            // clickable views are registered.
            insertRootView(container, viewContainer);
            // Registration is posted to the container's message queue, so it runs after this call
            // returns and the re-parenting is in place; mResponse is checked again when it runs.
            viewContainer.post(new Runnable() {
                @Override
                public void run() {
                    if (mResponse != null) {
                        mResponse.registerViewForInteraction(clickViewList);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Public entry point that reports a click through the base class.
     */
    public void callNativeAdClick() {
        callAdClick();
    }

    /**
     * Public entry point that reports an impression through the base class.
     */
    public void callNativeAdShow() {
        callAdShow();
    }
}
