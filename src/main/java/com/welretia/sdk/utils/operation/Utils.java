/*
 * Package and manifest lookups through PackageManager, plus a test for blank strings.
 */
package com.welretia.sdk.utils.operation;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class Utils {
    /**
     * The channel name in the application's meta-data WELRETIA_CHANNEL_NAME, or null.
     */
    public static String getChannelFromMeta(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getString returns null both when the key is absent and when its value is not
            // a string, such as meta-data written as a number.
            return info.metaData == null ? null : info.metaData.getString("WELRETIA_CHANNEL_NAME");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Unlike getChannelFromMeta, this passes NameNotFoundException on to the caller.
     */
    public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    public static boolean isEmpty(String str) {
        // A blank string counts as empty: null, "" and "  " all give true.
        return str == null || str.trim().length() == 0;
    }
}
