/*
 * Gives the coupon dialog's display time in milliseconds, read from
 * RewardConfigs.configDelayMillis.
 */
package com.kwad.components.ad.reward.config;

public final class RewardConfigHelper {

    public static long getCouponDialogDuration() {
        return RewardConfigs.configDelayMillis.getValue();
    }
}
