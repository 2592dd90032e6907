/*
 * One ad's info as read from JSON; its product info stays null when the object has no
 * "adProductInfo" object.
 */
package com.kwad.sdk.core.response.model;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.response.json.BaseJsonModel;

import org.json.JSONObject;

public class AdInfo extends BaseJsonModel {
    @Nullable
    public AdProductInfo adProductInfo;

    @Override
    public void parseJson(@Nullable JSONObject json) {
        if (json == null) {
            return;
        }
        adProductInfo = parseModel(json.optJSONObject("adProductInfo"), AdProductInfo::new);
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        // A null product info leaves the key out, so parsing this output again gives null once
        // more.
        if (adProductInfo != null) {
            putValue(json, "adProductInfo", adProductInfo.toJson());
        }
        return json;
    }
}
