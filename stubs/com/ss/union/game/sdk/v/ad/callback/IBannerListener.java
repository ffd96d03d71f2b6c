// Stand-in for the channel SDK, which no registry serves: only what MomoyuSDK calls.
package com.ss.union.game.sdk.v.ad.callback;

import com.ss.union.game.sdk.v.ad.bean.BannerAdResult;

public interface IBannerListener {
    void onAdClosed();

    void onAdClicked();

    void onAdShow(BannerAdResult result);

    void onAdShowFail(int code, String msg);
}
