package com.kwad.components.ad.reward.listener;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's reward listeners, by the unique id of the template they were handed in for.
 */
public final class RewardListenerRegistry {
    private static final Map<String, KsRewardVideoAd.RewardAdInteractionListener> LISTENERS = new ConcurrentHashMap<>();

    public static void register(AdTemplate template, KsRewardVideoAd.RewardAdInteractionListener listener) {
        LISTENERS.put(template.getUniqueId(), listener);
    }

    @Nullable
    public static KsRewardVideoAd.RewardAdInteractionListener getListener(String uniqueId) {
        return LISTENERS.get(uniqueId);
    }
}
