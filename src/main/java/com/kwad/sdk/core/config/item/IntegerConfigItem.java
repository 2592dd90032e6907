/*
 * Integer config item; getValue gives back the default passed here.
 */
package com.kwad.sdk.core.config.item;

public final class IntegerConfigItem extends ConfigItem<Integer> {

    public IntegerConfigItem(String key, Integer defaultValue) {
        super(key, defaultValue);
    }
}
