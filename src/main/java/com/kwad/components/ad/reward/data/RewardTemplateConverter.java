/*
 * Wraps an ad template in a new RewardDialogModel, the form BaseRewardDialog.bindData takes,
 * holding the same template reference.
 */
package com.kwad.components.ad.reward.data;

import com.kwad.components.ad.reward.ui.RewardDialogModel;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class RewardTemplateConverter {

    public static RewardDialogModel convert(AdTemplate template) {
        return new RewardDialogModel(template);
    }
}
