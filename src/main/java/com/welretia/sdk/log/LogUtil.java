/*
 * Each instance holds only its tag, and of makes a new instance on every call rather than caching
 * one per tag.
 */
package com.welretia.sdk.log;

import android.util.Log;

/**
 * A tagged logger over android.util.Log.
 */
public class LogUtil {
    private final String tag;

    private LogUtil(String tag) {
        this.tag = tag;
    }

    public static LogUtil of(String tag) {
        return new LogUtil(tag);
    }

    public void d(String msg) {
        Log.d(tag, msg);
    }

    public void e(String msg) {
        Log.e(tag, msg);
    }

    /**
     * Same as e: both log at error level under this instance's tag.
     */
    public void error(String msg) {
        e(msg);
    }
}
