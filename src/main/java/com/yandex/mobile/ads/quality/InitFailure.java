/*
 * Initialization outcome that holds the failure message to report.
 */
package com.yandex.mobile.ads.quality;

public final class InitFailure extends InitResult {
    public final String message;

    public InitFailure(String message) {
        this.message = message;
    }
}
