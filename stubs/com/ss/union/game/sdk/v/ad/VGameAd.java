// Stand-in for the channel SDK, which no registry serves: only what MomoyuSDK calls.
package com.ss.union.game.sdk.v.ad;

import com.ss.union.game.sdk.v.ad.bean.BannerAdResult;
import com.ss.union.game.sdk.v.ad.callback.IAdListener;
import com.ss.union.game.sdk.v.ad.callback.IBannerListener;

import java.util.HashSet;
import java.util.Set;

/**
 * No ad network here: an ad of a preloaded type shows at once and uses that preload up.
 */
public class VGameAd {
    private static final AdService adService = new AdService();

    public static AdService getAdService() {
        return adService;
    }

    public static class AdService {
        private final Set<Integer> preloaded = new HashSet<>();

        public synchronized void preLoadAd(int type) {
            preloaded.add(type);
        }

        public void showAd(int type, IAdListener listener) {
            boolean ready;
            synchronized (this) {
                ready = preloaded.remove(type);
            }
            if (ready) {
                listener.onSuccess(type);
            } else {
                listener.onError(-1, "ad type " + type + " was not preloaded");
            }
        }

        public void showBanner(int type, IBannerListener listener) {
            listener.onAdShow(new BannerAdResult());
        }
    }
}
