// Stand-in for the channel SDK, which no registry serves: only what MomoyuSDK calls.
package com.ss.union.game.sdk.pay.callback;

public interface LGPayCallback {
    void onPayResult(int result, String msg);
}
