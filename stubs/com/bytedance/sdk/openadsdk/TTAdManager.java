/*
 * Stand-in for the Pangle/CSJ ad SDK's TTAdManager (com.bytedance.sdk.openadsdk.TTAdManager). Ads are not rebuilt: this SDK
 * stand-in loads no ad and tells each caller so through its error callback.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
