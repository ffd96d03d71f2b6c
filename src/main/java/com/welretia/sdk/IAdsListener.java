/*
 * Callback handed to IAds.rewardedVideoAd and called when the rewarded ad completes.
 */
package com.welretia.sdk;

public interface IAdsListener {
    /**
     * The rewarded ad was watched to the end.
     */
    void onAdsComplete();
}
