/*
 * Process-wide singleton whose event method only writes to the log, at info level.
 */
package com.welretia.sdk.plugin;

import android.util.Log;

import java.util.Map;

/**
 * No analytics service is part of the project: each event is written to the log with its params.
 */
public class WelretiaAnalytics {
    private static final WelretiaAnalytics instance = new WelretiaAnalytics();

    public static WelretiaAnalytics getInstance() {
        return instance;
    }

    public void event(String name, Map<String, Object> params) {
        // The message is the event name, a space, then the params; the test's analytics helper
        // counts events by this name prefix. The params print through Map.toString, and a null map
        // prints as null.
        Log.i("WelretiaAnalytics", name + " " + params);
    }
}
