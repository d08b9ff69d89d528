/*
 * Stand-in for the Pangle/CSJ ad SDK's TTAdLoadType (com.bytedance.sdk.openadsdk.TTAdLoadType). Ads are not rebuilt: this SDK
 * stand-in loads no ad and tells each caller so through its error callback.
 */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
