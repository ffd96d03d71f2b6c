/*
 * Game-side callbacks; WelretiaSDK passes each channel report here unchanged, so the listener
 * given to init must not be null.
 */
package com.welretia.sdk;

/**
 * Implemented by the game and given to WelretiaSDK.init; it hears what the channel reports.
 */
public interface IWelretiaSDKListener {
    void onChannelInitialized();

    void onChannelLogin(UserInfo userInfo);

    void onPaid(PayResult payResult, double price);

    void onPayFailed(String msg);
}
