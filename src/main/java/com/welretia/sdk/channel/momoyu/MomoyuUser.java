/*
 * Implements IUser for the Momoyu channel, where only login and exit do any work and both delegate
 * to MomoyuSDK. Creating this object schedules MomoyuSDK.initSDK on the main thread with the
 * Welretia SDK parameters. login depends on that having run, because it reads the activity that
 * initSDK stores. The other IUser methods are empty, and showAccountCenter returns false.
 */
package com.welretia.sdk.channel.momoyu;

import android.app.Activity;

import com.welretia.sdk.WelretiaSDK;
import com.welretia.sdk.IUser;
import com.welretia.sdk.UserExtraData;

public class MomoyuUser implements IUser {

    public MomoyuUser(final Activity activity) {
        WelretiaSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                MomoyuSDK.getInstance().initSDK(activity, WelretiaSDK.getInstance().getSDKParams());
            }
        });
    }

    @Override
    public void login() {
        MomoyuSDK.getInstance().login();
    }

    @Override
    public void exit() {
        MomoyuSDK.getInstance().exit();
    }

    @Override
    public void loginCustom(String extMsg) {

    }

    @Override
    public boolean showAccountCenter() {
        return false;
    }

    @Override
    public void realNameRegister() {

    }

    @Override
    public void submitExtraData(UserExtraData userExtraData) {

    }

    @Override
    public void switchLogin() {

    }

    @Override
    public void logout() {

    }

    @Override
    public void queryAntiAddiction() {

    }

    @Override
    public void postGiftCode(String code) {

    }

    /**
     * isSupportMethod returns true only for "login", using an exact, case-sensitive match.
     */
    private static final String[] supportedMethods = {"login"};
    @Override
    public boolean isSupportMethod(String methodName) {
        for (String supportedMethod : supportedMethods) {
            if (supportedMethod.equals(methodName)) {
                return true;
            }
        }
        return false;
    }
}
