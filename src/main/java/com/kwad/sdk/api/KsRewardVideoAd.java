package com.kwad.sdk.api;

public interface KsRewardVideoAd {

    /** Handed in by the app to hear of the reward. */
    interface RewardAdInteractionListener {
        void onExtraRewardVerify(int extraRewardType);
    }
}
