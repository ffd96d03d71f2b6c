/*
 * Pay plugin interface; isSupportMethod lets callers check an optional method by its name.
 */
package com.welretia.sdk;

/**
 * The channel's pay plugin, created by WelretiaSDK.init.
 */
public interface IPay {
    void pay(PayParams payParams);

    boolean isSupportMethod(String methodName);
}
