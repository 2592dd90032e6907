/*
 * Holds the response's AdGlobalConfigInfo, which may be null when absent.
 */
package com.kwad.sdk.core.response.model;

import androidx.annotation.Nullable;

public class AdResultData {
    @Nullable
    public AdGlobalConfigInfo adGlobalConfigInfo;
}
