// Stand-in for the ad service's log reporter, which is not rebuilt: it only logs what it would report.
package com.kwad.sdk.core.adlog;

import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

public final class AdLogReporter {
    private static final String TAG = "AdLogReporter";

    public static void reportAction(AdTemplate template, int actionType, JSONObject extra) {
        Logger.d(TAG, "action " + actionType + " of " + template.getUniqueId() + (extra == null ? "" : " " + extra));
    }

    public static void reportExtraReward(AdTemplate template, boolean neoScan) {
        Logger.d(TAG, "extra reward of " + template.getUniqueId() + ", neo scan " + neoScan);
    }
}
