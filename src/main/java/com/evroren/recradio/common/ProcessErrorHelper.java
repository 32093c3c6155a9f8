package com.evroren.recradio.common;

import timber.log.Timber;

/**
 * The end of a background request's error path: the error is logged.
 */
public class ProcessErrorHelper {

    public static void processError(Throwable throwable) {
        Timber.e(throwable);
    }
}
