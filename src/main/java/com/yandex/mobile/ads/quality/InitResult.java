/*
 * Abstract base with no members, which InitFailure extends as an initialization outcome.
 */
package com.yandex.mobile.ads.quality;

public abstract class InitResult {
}
