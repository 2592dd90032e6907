package com.kwad.sdk.core.response.model;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.response.json.BaseJsonModel;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * An ad as the ad service hands it out: its ad infos and the id it is known by in this process.
 */
public class AdTemplate extends BaseJsonModel {
    private String mUniqueId = UUID.randomUUID().toString();
    public List<AdInfo> adInfoList = new ArrayList<>();

    public String getUniqueId() {
        return mUniqueId;
    }

    @Override
    public void parseJson(@Nullable JSONObject json) {
        if (json == null) {
            return;
        }
        mUniqueId = json.optString("uniqueId", mUniqueId);
        adInfoList = parseList(json.optJSONArray("adInfo"), AdInfo::new);
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        putValue(json, "uniqueId", mUniqueId);
        putValue(json, "adInfo", toJsonArray(adInfoList));
        return json;
    }
}
