/*
 * Static helpers that link RewardStatusManager to the ad's external interaction listener.
 * notifyExtraRewardVerify passes a status type to the listener, createStatus builds the initial
 * status object, and hasCallbackMethod checks the listener's class by reflection.
 */
package com.kwad.components.ad.reward.state;

import com.kwad.sdk.api.KsRewardVideoAd;

import java.lang.reflect.Method;

import stringcrypt.runtime.codec.BytesDecoder;

public final class RewardCallbacks {

    /**
     * Returns without effect if either argument is null. Any Throwable thrown by the listener is
     * dropped, so the caller carries on with its own reporting.
     */
    public static void notifyExtraRewardVerify(RewardStatus status,
                                               KsRewardVideoAd.RewardAdInteractionListener listener) {
        if (listener == null || status == null) {
            return;
        }
        try {
            listener.onExtraRewardVerify(status.getType());
        } catch (Throwable ignored) {
        }
    }

    public static RewardStatus createStatus() {
        // RewardStatusManager.getOrCreateStatus sets rewardState to STATUS_NONE right after this.
        return new RewardStatus(1);
    }

    /**
     * Scans the public methods of the listener's runtime class, inherited ones included, for a
     * name match. Returns false for a null listener, when no method matches, or if reflection
     * throws.
     */
    public static boolean hasCallbackMethod(KsRewardVideoAd.RewardAdInteractionListener listener) {
        if (listener == null) {
            return false;
        }
        try {
            Method[] methods = listener.getClass().getMethods();
            for (Method method : methods) {
                if (BytesDecoder.decode(new byte[]{}, new byte[]{}).equals(method.getName())) {
                    return true;
                }
            }
        } catch (Throwable ignored) {
        }
        return false;
    }
}
