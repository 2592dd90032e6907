/*
 * Boolean config item; getValue gives back the default passed here.
 */
package com.kwad.sdk.core.config.item;

public final class BooleanConfigItem extends ConfigItem<Boolean> {

    public BooleanConfigItem(String key, Boolean defaultValue) {
        super(key, defaultValue);
    }
}
