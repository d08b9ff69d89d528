/*
 * Stand-in for the Pangle/CSJ ad SDK's MediationSplashManager (com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager). Ads are not rebuilt: this SDK
 * stand-in loads no ad and tells each caller so through its error callback.
 */
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationSplashManager {
    void destroy();
}
