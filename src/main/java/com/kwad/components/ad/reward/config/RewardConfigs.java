/*
 * Holds the reward module's settings as static typed config items, each built once in the static
 * initializer from a key produced by BytesDecoder and a default value. Other code reads the items
 * through these public fields, and calling init forces that initializer to run.
 */
package com.kwad.components.ad.reward.config;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.FloatConfigItem;
import com.kwad.sdk.core.config.item.IntegerConfigItem;
import com.kwad.sdk.core.config.item.StringConfigItem;

import stringguard.runtime.decoder.BytesDecoder;

public final class RewardConfigs {

    /**
     * Every field is public, static and non-final, and only the static block below assigns them,
     * so each stays null until this class is initialized.
     */
    public static IntegerConfigItem configTimeoutA;

    public static IntegerConfigItem configLimitA;

    public static IntegerConfigItem configCountA;

    public static BooleanConfigItem configFlagA;

    public static StringConfigItem configTextA;

    public static StringConfigItem configTextB;

    public static IntegerConfigItem configCountB;

    public static IntegerConfigItem configCountC;

    public static IntegerConfigItem configCountD;

    public static IntegerConfigItem configDelayMillis;
    public static IntegerConfigItem configMaxShow;
    public static FloatConfigItem configRatio;
    public static BooleanConfigItem configFlagB;
    public static IntegerConfigItem configCountE;
    public static BooleanConfigItem configFlagC;
    public static IntegerConfigItem configCountF;
    public static BooleanConfigItem configFlagD;
    public static BooleanConfigItem configFlagE;
    static {
        // Each item pairs its key with the default it falls back to: most integer items default to
        // 0, every flag defaults to false and both text items default to an empty string.
        configTimeoutA = new IntegerConfigItem(BytesDecoder.decode(new byte[]{}, new byte[]{}), 0);


        // One of only three integer items with a non-zero default, here 15.
        configLimitA = new IntegerConfigItem(BytesDecoder.decode(new byte[]{}, new byte[]{}), 15);


        configCountA = new IntegerConfigItem(BytesDecoder.decode(new byte[]{}, new byte[]{}), 0);


        configFlagA = new BooleanConfigItem(BytesDecoder.decode(new byte[]{}, new byte[]{}), false);


        configTextA = new StringConfigItem(BytesDecoder.decode(new byte[]{}, new byte[]{}), "");


        configTextB = new StringConfigItem(BytesDecoder.decode(new byte[]{}, new byte[]{}), "");


        configCountB = new IntegerConfigItem(BytesDecoder.decode(new byte[]{}, new byte[]{}), 0);


        configCountC = new IntegerConfigItem(BytesDecoder.decode(new byte[]{}, new byte[]{}), 0);


        configCountD = new IntegerConfigItem(BytesDecoder.decode(new byte[]{}, new byte[]{}), 0);


        // Non-zero default of 3000; whoever reads the item decides how the number is used.
        configDelayMillis = new IntegerConfigItem(BytesDecoder.decode(new byte[]{}, new byte[]{}), 3000);

        configMaxShow = new IntegerConfigItem(BytesDecoder.decode(new byte[]{}, new byte[]{}), 1);

        // The only float item, with a default of 0.0f.
        configRatio = new FloatConfigItem(BytesDecoder.decode(new byte[]{}, new byte[]{}), 0.0f);


        configFlagB = new BooleanConfigItem(BytesDecoder.decode(new byte[]{}, new byte[]{}), false);

        configCountE = new IntegerConfigItem(BytesDecoder.decode(new byte[]{}, new byte[]{}), 0);


        configFlagC = new BooleanConfigItem(BytesDecoder.decode(new byte[]{}, new byte[]{}), false);


        configCountF = new IntegerConfigItem(BytesDecoder.decode(new byte[]{}, new byte[]{}), 0);


        configFlagD = new BooleanConfigItem(BytesDecoder.decode(new byte[]{}, new byte[]{}), false);

        configFlagE = new BooleanConfigItem(BytesDecoder.decode(new byte[]{}, new byte[]{}), false);

    }

    /**
     * The body is empty. Invoking a static method makes the JVM initialize the class, which runs
     * the static block once per class loader. The annotation names ConfigManager's initConfigList
     * as the caller.
     */
    @InvokeBy(invokerClass = com.kwad.sdk.core.config.ConfigManager.class, methodId = "initConfigList")
    public static void init() {
    }
}
