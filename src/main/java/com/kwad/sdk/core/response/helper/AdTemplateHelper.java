package com.kwad.sdk.core.response.helper;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdTemplateHelper {

    /** The template's first ad info, or null when it has none. */
    @Nullable
    public static AdInfo getAdInfo(@Nullable AdTemplate template) {
        if (template == null || template.adInfoList == null || template.adInfoList.isEmpty()) {
            return null;
        }
        return template.adInfoList.get(0);
    }
}
