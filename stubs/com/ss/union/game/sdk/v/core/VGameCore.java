// Stand-in for the channel SDK, which no registry serves: only what MomoyuSDK calls.
package com.ss.union.game.sdk.v.core;

import android.content.Context;

import com.ss.union.game.sdk.core.antiAddiction.bean.LGAntiAddictionGlobalResult;
import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;
import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;

/**
 * No channel service here: init always succeeds, and the real-name manager only keeps the
 * callbacks it is given.
 */
public class VGameCore {
    private static final RealNameManager realNameManager = new RealNameManager();

    public static void init(Context context, LGSdkInitCallback callback) {
        callback.onInitSuccess(context.getPackageName(), null, null, null);
    }

    public static RealNameManager getRealNameManager() {
        return realNameManager;
    }

    public interface AntiAddictionGlobalCallback {
        void onTriggerAntiAddiction(LGAntiAddictionGlobalResult result);
    }

    public static class RealNameManager {
        private AntiAddictionGlobalCallback antiAddictionGlobalCallback;
        private LGRealNameCallback realNameCallback;

        public void setAntiAddictionGlobalCallback(AntiAddictionGlobalCallback callback) {
            antiAddictionGlobalCallback = callback;
        }

        public void setGlobalRealNameAuthCallback(LGRealNameCallback callback) {
            realNameCallback = callback;
        }
    }
}
