package com.kwad.sdk.common.view;

import android.view.View;

public final class ViewLocationHelper {

    /** The view's position on screen, as {x, y}. */
    public static int[] getLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }
}
