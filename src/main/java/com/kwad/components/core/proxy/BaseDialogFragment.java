/*
 * Lets a dialog fragment build its view through one abstract hook: the platform's onCreateView
 * passes its inflater and container straight to createContentView and does not use the saved
 * state.
 */
package com.kwad.components.core.proxy;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * Dialog fragment whose view is made by {@link #createContentView}.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return createContentView(inflater, container);
    }

    /**
     * The returned view becomes the fragment's view; the container is only the prospective parent
     * and may be null.
     */
    public abstract View createContentView(LayoutInflater inflater, @Nullable ViewGroup group);
}
