package com.kwad.components.ad.reward;

import com.kwad.sdk.core.response.model.AdResultData;

/**
 * What the SDK's reward flow knows of the ad it shows.
 */
public class RewardCallerContext {
    public AdResultData mAdResultData;
    /** When set, a STATUS_NONE report does not overwrite the reward status. */
    public boolean mStatusLocked;

    public boolean isStatusLocked() {
        return mStatusLocked;
    }
}
