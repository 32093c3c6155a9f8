/*
 * Holds two lazily produced values and two plain factory methods. The static block wraps each
 * LazyFactory, built with its own numeric argument, in a PollingTimer exposed as a LazyValue
 * field. SdkInitializer reads config$delegate in its constructor, so this class is loaded before
 * any initializer exists.
 */
package com.yandex.mobile.ads.quality;

import unnamed.LazyFactory;
import unnamed.LazyValue;
import unnamed.PollingTimer;

public abstract class Factories {

    // ---------- Ленивые сингл-тоны ----------
    public static final LazyValue config$delegate;
    public static final LazyValue sdkInitializer$delegate;

    // ---------- Стартовый блок с инициализацией констант ----------
    static {
        LazyFactory initializer1;
        initializer1 = new LazyFactory(11);
        config$delegate = new PollingTimer(initializer1);

        LazyFactory initializer2;
        initializer2 = new LazyFactory(12);
        sdkInitializer$delegate = new PollingTimer(initializer2);
    }

    // ---------- Инфраструктуры-фабрики ----------
    public static final SdkInitializer createInitializer() {
        // Each call builds a new initializer, unlike the shared lazy fields.
        return new SdkInitializer();
    }

    public static final ConfigHolder createConfigHolder() {
        return new ConfigHolder();
    }
}
