/*
 * Callback for WelretiaSDK.newOrder, which calls exactly one of these two methods per request.
 */
package com.welretia.sdk;

import com.welretia.sdk.server.json.NewOrderData;

/**
 * Answers WelretiaSDK.newOrder on the main thread.
 */
public interface INewOrderListener {
    void onFailure(String str);

    void onSuccess(NewOrderData newOrderData);
}
