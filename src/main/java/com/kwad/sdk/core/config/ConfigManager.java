package com.kwad.sdk.core.config;

import com.kwad.components.ad.reward.config.RewardConfigs;

public final class ConfigManager {

    /** Sets up the SDK's config list: loads each component's config items. */
    public static void initConfigList() {
        RewardConfigs.init();
    }
}
