/*
 * Stateless final class that Factories.createConfigHolder returns fresh instances of.
 */
package com.yandex.mobile.ads.quality;

public final class ConfigHolder {
}
