/*
 * Keeps one generated device id per install in the welretia_sdk preferences.
 */
package com.welretia.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class GUtils {
    /**
     * A random UUID, made on the first call and kept in SharedPreferences, so it stays the same
     * for this install.
     */
    public static String getDeviceID(Context context) {
        SharedPreferences preferences = SharedPreferencesUtil.of(context);
        // A null default marks the first call, when no id has been stored yet.
        String deviceId = preferences.getString("device_id", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            // Unlike apply, commit writes to disk before it returns, so the id is kept even if the
            // process ends right after.
            preferences.edit().putString("device_id", deviceId).commit();
        }
        return deviceId;
    }
}
