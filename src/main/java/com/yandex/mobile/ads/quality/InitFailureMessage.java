/*
 * Human-readable texts for initialization failure reasons; InitCompletionListener copies the
 * matching constant's text into an InitFailure.
 */
package com.yandex.mobile.ads.quality;

public enum InitFailureMessage {
    MISSING_CONTEXT(
            "Missing Context: Please use the activity or application context"
    ),
    MISSING_INTERNET_PERMISSION(
            "Missing Required Internet Permission: Please make sure all required permission added to AndroidManifest.xml"
    ),
    MISSING_EXTERNAL_STORAGE_PERMISSION(
            "Missing Required write external storage Permission: Please make sure all required permission added to AndroidManifest.xml"
    ),
    INVALID_API_KEY(
            "Invalid API Key: You must use a valid API key. For more info, see https://geoedge.com"
    ),
    INVALID_ACTIVATION(
            "Invalid activation. You must be active user"
    ),
    MISSING_CONNECTION(
            "No Internet connection"
    ),
    MISSING_WEBVIEW_PACKAGE(
            "Missing WebView package: Please make sure that WebView(https://play.google.com/store/apps/details?id=com.google.android.webview) package is installed."
    ),
    INTERNAL_ERROR(
            "Internal Error of loading resources"
    );

    /**
     * Fixed per constant at construction and read directly, with no getter.
     */
    public final String message;

    private InitFailureMessage(String message) {
        this.message = message;
    }
}
