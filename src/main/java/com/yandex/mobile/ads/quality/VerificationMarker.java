/*
 * Interface with no methods, so it only marks the types that implement it.
 */
package com.yandex.mobile.ads.quality;

public interface VerificationMarker {
}
