// Stand-in for the channel SDK, which no registry serves: only what MomoyuSDK calls.
package com.ss.union.game.sdk.v.ad.bean;

/**
 * The banner being shown.
 */
public class BannerAdResult {
}
