/*
 * Holds a reward's type, set at construction, and its state, and writes both to and reads both
 * from JSON under the keys "type" and "rewardState".
 */
package com.kwad.components.ad.reward.state;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.response.json.BaseJsonModel;

import org.json.JSONObject;

/**
 * The reward's status: its type and its state.
 */
public class RewardStatus extends BaseJsonModel {
    public static final int STATUS_NONE = 0;
    public static final int STATUS_VERIFIED = 1;

    private int mType;
    public int rewardState;

    public RewardStatus(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }

    public void setRewardState(int rewardState) {
        this.rewardState = rewardState;
    }

    @Override
    public void parseJson(@Nullable JSONObject json) {
        // A null object leaves both fields as they were.
        if (json == null) {
            return;
        }
        // A missing or non-integer key keeps the current value, so parsing a partial object
        // changes only the fields it carries; for example, {"rewardState":1} leaves the type
        // untouched.
        mType = json.optInt("type", mType);
        rewardState = json.optInt("rewardState", rewardState);
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        putValue(json, "type", mType);
        putValue(json, "rewardState", rewardState);
        return json;
    }
}
