/*
 * User plugin interface for login, account, anti-addiction and gift-code actions; the void methods
 * return nothing, so login's result, for example, reaches the game through
 * IWelretiaSDKListener.onChannelLogin.
 */
package com.welretia.sdk;

/**
 * The channel's user plugin, created by WelretiaSDK.init.
 */
public interface IUser {
    void login();

    void exit();

    void loginCustom(String extMsg);

    boolean showAccountCenter();

    void realNameRegister();

    void submitExtraData(UserExtraData userExtraData);

    void switchLogin();

    void logout();

    void queryAntiAddiction();

    void postGiftCode(String code);

    boolean isSupportMethod(String methodName);
}
