/*
 * Defers exit by posting an exit runnable to the main looper, so messages already queued there run
 * first.
 */
package com.zenbevio.lifecycle;

import android.content.Context;
import android.os.Handler;

public class AppExitHelper
{
    public static void prepareExit(Context context)
    {
        new Handler(context.getMainLooper()).post(new ExitRunnable());
    }
}
