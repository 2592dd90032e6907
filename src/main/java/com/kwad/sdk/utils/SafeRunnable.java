package com.kwad.sdk.utils;

import com.kwad.sdk.core.log.Logger;

/**
 * A runnable whose failure is logged rather than thrown.
 */
public abstract class SafeRunnable implements Runnable {

    @Override
    public final void run() {
        try {
            doTask();
        } catch (Throwable throwable) {
            Logger.printStackTraceOnly(throwable);
        }
    }

    public abstract void doTask();
}
