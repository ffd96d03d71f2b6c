/*
 * Routes the IAds calls to the shared MomoyuSDK singleton: banners go to showBanner, interstitials
 * to showAd with no listener, and rewarded videos to showAd with the caller's listener.
 */
package com.welretia.sdk.channel.momoyu;

import android.app.Activity;

import com.welretia.sdk.IAds;
import com.welretia.sdk.IAdsListener;

public class MomoyuAd implements IAds {
    public MomoyuAd(Activity activity) {
    }
    @Override
    public void bannerAd() {
        MomoyuSDK.getInstance().showBanner();
    }

    @Override
    public void interstitialAd() {
        MomoyuSDK.getInstance().showAd(null);
    }

    @Override
    public void rewardedVideoAd(IAdsListener listener) {
        MomoyuSDK.getInstance().showAd(listener);
    }
}
