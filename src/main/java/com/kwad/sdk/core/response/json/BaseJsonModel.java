/*
 * Defines the JSON contract for the response models: each subclass fills its fields in parseJson
 * and builds a fresh object in toJson. The static helpers let one model nest others: toJsonArray
 * calls each element's toJson, while parseList and parseModel create instances through a factory
 * and then call their parseJson.
 */
package com.kwad.sdk.core.response.json;

import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * A model that is read from and written to JSON.
 */
public abstract class BaseJsonModel {

    public abstract void parseJson(@Nullable JSONObject json);

    public abstract JSONObject toJson();

    protected static void putValue(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // JSONObject.put throws on a null key or a NaN or infinite number; the checked
            // exception is rethrown unchecked, so toJson needs no throws clause.
            throw new IllegalArgumentException(e);
        }
    }

    protected static JSONArray toJsonArray(@Nullable List<? extends BaseJsonModel> models) {
        JSONArray array = new JSONArray();
        if (models != null) {
            for (BaseJsonModel model : models) {
                array.put(model.toJson());
            }
        }
        return array;
    }

    protected static <T extends BaseJsonModel> List<T> parseList(@Nullable JSONArray array, Supplier<T> factory) {
        List<T> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                T model = factory.get();
                // optJSONObject gives null for an element that is not an object; the shown
                // subclasses return at once on null, so such an element still adds a default model
                // and the list stays as long as the array.
                model.parseJson(array.optJSONObject(i));
                list.add(model);
            }
        }
        return list;
    }

    @Nullable
    protected static <T extends BaseJsonModel> T parseModel(@Nullable JSONObject json, Supplier<T> factory) {
        // Unlike parseList, a missing object yields null rather than a default model.
        if (json == null) {
            return null;
        }
        T model = factory.get();
        model.parseJson(json);
        return model;
    }
}
