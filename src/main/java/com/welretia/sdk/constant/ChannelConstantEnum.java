/*
 * Fixed table that pairs each channel's id with its name; each constant builds its ChannelData
 * once. EMPTY is the entry with id 0 and an empty name.
 */
package com.welretia.sdk.constant;

/**
 * The channels this build knows, by the channel id in the settings and the name used for analytics
 * and ad tactics.
 */
public enum ChannelConstantEnum {
    EMPTY(0, ""),
    /**
     * This id matches WELRETIA_CHANNEL=66 in the settings, as read by WelretiaSDK.getCurrChannel.
     */
    MOMOYU(66, "momoyu");

    private final ChannelData data;

    ChannelConstantEnum(int channelId, String analyticKey) {
        data = new ChannelData(channelId, analyticKey);
    }

    public ChannelData getData() {
        return data;
    }

    /**
     * Immutable value. Its constructor is package-private, so only code in this package, in
     * practice this enum, creates instances.
     */
    public static class ChannelData {
        private final int channelId;
        private final String analyticKey;

        ChannelData(int channelId, String analyticKey) {
            this.channelId = channelId;
            this.analyticKey = analyticKey;
        }

        public int getChannelId() {
            return channelId;
        }

        public String getAnalyticKey() {
            return analyticKey;
        }
    }
}
