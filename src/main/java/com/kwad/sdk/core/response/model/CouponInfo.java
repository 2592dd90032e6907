/*
 * One coupon's display texts, read from and written to JSON keys of the same names.
 */
package com.kwad.sdk.core.response.model;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.response.json.BaseJsonModel;

import org.json.JSONObject;

public class CouponInfo extends BaseJsonModel {
    public String displayTitle;
    public String displayValue;
    public String displayBase;
    public String displayActionWords;

    @Override
    public void parseJson(@Nullable JSONObject json) {
        if (json == null) {
            return;
        }
        // optString gives an empty string for a missing key, so after parsing none of the four
        // fields is null.
        displayTitle = json.optString("displayTitle");
        displayValue = json.optString("displayValue");
        displayBase = json.optString("displayBase");
        displayActionWords = json.optString("displayActionWords");
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        // Fields never parsed or set are null, and JSONObject.put with a null value removes the
        // key, so such a field is left out of the output.
        putValue(json, "displayTitle", displayTitle);
        putValue(json, "displayValue", displayValue);
        putValue(json, "displayBase", displayBase);
        putValue(json, "displayActionWords", displayActionWords);
        return json;
    }
}
