package com.kwad.sdk.core.config.item;

/**
 * A config item: its key and its default value.
 */
public abstract class ConfigItem<T> {
    private final String mKey;
    private final T mDefaultValue;

    protected ConfigItem(String key, T defaultValue) {
        mKey = key;
        mDefaultValue = defaultValue;
    }

    public T getValue() {
        return mDefaultValue;
    }
}
