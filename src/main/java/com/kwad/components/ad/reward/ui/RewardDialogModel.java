/*
 * Carries the ad template a reward dialog binds to; the reference is fixed once the model is
 * built, and nothing checks it for null.
 */
package com.kwad.components.ad.reward.ui;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class RewardDialogModel {
    private final AdTemplate mAdTemplate;

    public RewardDialogModel(AdTemplate adTemplate) {
        mAdTemplate = adTemplate;
    }

    public final AdTemplate getAdTemplate() {
        return mAdTemplate;
    }
}
