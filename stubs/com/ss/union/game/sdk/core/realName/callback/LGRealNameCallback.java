// Stand-in for the channel SDK, which no registry serves: only what MomoyuSDK calls.
package com.ss.union.game.sdk.core.realName.callback;

public interface LGRealNameCallback {
    void onSuccess(boolean b, boolean b1);

    void onFail(int code, String msg);
}
