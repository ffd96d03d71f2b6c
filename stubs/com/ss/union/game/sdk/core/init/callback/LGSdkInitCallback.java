// Stand-in for the channel SDK, which no registry serves: only what MomoyuSDK calls.
package com.ss.union.game.sdk.core.init.callback;

public interface LGSdkInitCallback {
    void onInitSuccess(String s, String s1, String s2, String s3);

    void onInitFailed(int code, String msg);
}
