/*
 * Stand-in for the Pangle/CSJ ad SDK's MediationExpressRenderListener (com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener). Ads are not rebuilt: this SDK
 * stand-in loads no ad and tells each caller so through its error callback.
 */
package com.bytedance.sdk.openadsdk.mediation.ad;

import android.view.View;

public interface MediationExpressRenderListener {
    void onRenderFail(View view, String msg, int code);

    void onRenderSuccess(View view, float width, float height, boolean isExpress);

    void onAdClick();

    void onAdShow();
}
