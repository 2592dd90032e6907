/*
 * Float config item; getValue gives back the default passed here.
 */
package com.kwad.sdk.core.config.item;

public final class FloatConfigItem extends ConfigItem<Float> {

    public FloatConfigItem(String key, Float defaultValue) {
        super(key, defaultValue);
    }
}
