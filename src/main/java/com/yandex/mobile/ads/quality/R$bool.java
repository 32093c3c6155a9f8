/*
 * Declares no bool resource identifiers, fields or methods, so the class is empty.
 */
package com.yandex.mobile.ads.quality;

public final class R$bool {
}
