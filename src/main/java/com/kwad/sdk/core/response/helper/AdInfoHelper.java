/*
 * Reads an ad info's product info, giving null when the ad info is null or holds none.
 */
package com.kwad.sdk.core.response.helper;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;

public final class AdInfoHelper {

    @Nullable
    public static AdProductInfo getProductInfo(@Nullable AdInfo adInfo) {
        return adInfo == null ? null : adInfo.adProductInfo;
    }
}
