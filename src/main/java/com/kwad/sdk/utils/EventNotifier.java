package com.kwad.sdk.utils;

import android.content.Context;
import android.content.Intent;

public final class EventNotifier {

    /** Posts the event as a broadcast of the given action. */
    public static void post(Context context, String action) {
        context.sendBroadcast(new Intent(action));
    }
}
