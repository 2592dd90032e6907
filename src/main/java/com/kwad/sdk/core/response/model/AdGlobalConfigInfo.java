/*
 * Global config values of an ad response; it holds neoPageType alone.
 */
package com.kwad.sdk.core.response.model;

public class AdGlobalConfigInfo {
    public int neoPageType;
}
