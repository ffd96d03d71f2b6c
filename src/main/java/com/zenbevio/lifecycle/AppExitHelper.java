package com.zenbevio.lifecycle;

import android.content.Context;

public class AppExitHelper
{
    public static void prepareExit(Context context)
    {
    }
}
