/*
 * Stand-in for the Pangle/CSJ ad SDK's MediationAdSlot (com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot). Ads are not rebuilt: this SDK
 * stand-in loads no ad and tells each caller so through its error callback.
 */
package com.bytedance.sdk.openadsdk.mediation.ad;

/** Mediation options of a request; the builder keeps nothing, since no ad is loaded. */
public class MediationAdSlot {
    public static class Builder {
        public Builder setBidNotify(boolean bidNotify) {
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot();
        }
    }
}
