/*
 * Writes to Android's log: debug messages under the caller's tag, stack traces as warnings under
 * "Logger".
 */
package com.kwad.sdk.core.log;

import android.util.Log;

public final class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void printStackTraceOnly(Throwable throwable) {
        Log.w("Logger", Log.getStackTraceString(throwable));
    }
}
