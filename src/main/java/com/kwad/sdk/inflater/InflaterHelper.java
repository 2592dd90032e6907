/*
 * Inflates a layout resource with the context's LayoutInflater; when attachToRoot is true and root
 * is non-null the result is root itself, otherwise the inflated view.
 */
package com.kwad.sdk.inflater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class InflaterHelper {

    public static View inflate(Context context, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(context).inflate(layoutId, root, attachToRoot);
    }
}
