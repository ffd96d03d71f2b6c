/*
 * Plugin interface for banner, interstitial and rewarded ads; only the rewarded ad reports back.
 */
package com.welretia.sdk;

/**
 * The channel's ads plugin, created by WelretiaSDK.init.
 */
public interface IAds {
    void bannerAd();

    void interstitialAd();

    void rewardedVideoAd(IAdsListener listener);
}
