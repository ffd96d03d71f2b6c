/*
 * Read-only view over the properties loaded in WelretiaSDK.init; it does not copy them.
 */
package com.welretia.sdk;

import java.util.Properties;

/**
 * The settings read from assets/welretia_config.properties.
 */
public class SDKParams {
    private final Properties properties;

    public SDKParams(Properties properties) {
        this.properties = properties;
    }

    public String getString(String key) {
        return properties.getProperty(key);
    }

    /**
     * Throws NullPointerException when the key is absent and NumberFormatException when the value
     * is not an integer; trim lets a value such as " 66 " parse as 66.
     */
    public int getInt(String key) {
        return Integer.parseInt(getString(key).trim());
    }
}
