/*
 * A product's coupons, read from and written to the JSON array "couponList".
 */
package com.kwad.sdk.core.response.model;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.response.json.BaseJsonModel;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AdProductInfo extends BaseJsonModel {
    public List<CouponInfo> couponList = new ArrayList<>();

    @Override
    public void parseJson(@Nullable JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing array gives a new empty list, never null, and replaces any coupons held
        // before.
        couponList = parseList(json.optJSONArray("couponList"), CouponInfo::new);
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        // The key is always written, as an empty array when there are no coupons or the list is
        // null.
        putValue(json, "couponList", toJsonArray(couponList));
        return json;
    }
}
