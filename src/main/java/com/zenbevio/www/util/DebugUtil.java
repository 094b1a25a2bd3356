package com.zenbevio.www.util;

import android.util.Log;

/**
 * Writes the app's messages to the Android log.
 */
public class DebugUtil {
    /**
     * These wrap Log and pass the tag and message through unchanged.
     */
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
