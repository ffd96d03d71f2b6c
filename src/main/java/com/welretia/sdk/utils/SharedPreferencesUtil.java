/*
 * Thin access to the private welretia_sdk preferences file; GUtils shares the same file through
 * the package-private of.
 */
package com.welretia.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
    static SharedPreferences of(Context context) {
        return context.getSharedPreferences("welretia_sdk", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return of(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        // apply writes to disk in the background, but getBoolean in the same process sees the new
        // value at once.
        of(context).edit().putBoolean(key, value).apply();
    }
}
