/*
 * Reads an asset file as UTF-8 text through WelretiaHttpUtils.read.
 */
package com.welretia.sdk.utils.dialog;

import android.content.Context;

import com.welretia.sdk.utils.WelretiaHttpUtils;

import java.io.InputStream;

public class UiHelper {
    /**
     * The text of an asset file, or null when the file is missing.
     */
    public static String getString(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            return WelretiaHttpUtils.read(in);
        } catch (Exception e) {
            // Any failure gives null, not only a missing file; a read error does too.
            return null;
        }
    }
}
