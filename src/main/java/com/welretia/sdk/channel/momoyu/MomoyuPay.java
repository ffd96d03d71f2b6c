/*
 * Hands payments to MomoyuSDK.pay and reports "pay" as its only supported method name; the
 * constructor keeps nothing, because the SDK holds its own activity from initSDK.
 */
package com.welretia.sdk.channel.momoyu;

import android.app.Activity;

import com.welretia.sdk.IPay;
import com.welretia.sdk.PayParams;

public class MomoyuPay implements IPay {
    public MomoyuPay(Activity activity) {
    }
    @Override
    public void pay(PayParams payParams) {
        MomoyuSDK.getInstance().pay(payParams);
    }

    private static final String[] supportedMethods = {"pay"};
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
