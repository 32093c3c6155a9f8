package com.yandex.mobile.ads.quality;

/**
 * Marker interface with no members, implemented by SdkInitializer.
 */
public interface SdkLifecycle {
}
