/*
 * Forwards a debug message under the given tag to Android's Log.d.
 */
package com.ixvotec.ad.utils;

import android.util.Log;

public class CMLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

}
