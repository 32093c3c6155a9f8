/*
 * Final class with no fields or methods, so instances carry no state.
 */
package com.yandex.mobile.ads.quality;

public final class EmptyMarker {
}
