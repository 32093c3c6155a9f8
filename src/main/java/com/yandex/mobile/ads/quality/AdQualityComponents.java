/*
 * Creates one AdQualityAdapterManager and one AdFormatMapper when constructed and exposes them
 * through final public fields, so every holder of this object shares the same two instances.
 */
package com.yandex.mobile.ads.quality;

import com.appharbr.sdk.adapter.AdQualityAdapterManager;

public final class AdQualityComponents implements AdQualityComponentsProvider {

    public final AdQualityAdapterManager adapterManager;

    public final AdFormatMapper adFormatMapper;

    public AdQualityComponents() {
        AdQualityAdapterManager adapterManager = new AdQualityAdapterManager();
        AdFormatMapper adFormatMapper = new AdFormatMapper();
        this.adapterManager = adapterManager;
        this.adFormatMapper = adFormatMapper;
    }
}
