package com.kwad.sdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public final class TaskScheduler {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /** Runs the runnable on the main thread after the delay; the token may remove it later. */
    public static void postDelayed(Runnable runnable, Object token, long delayMillis) {
        MAIN_HANDLER.postAtTime(runnable, token, SystemClock.uptimeMillis() + delayMillis);
    }
}
