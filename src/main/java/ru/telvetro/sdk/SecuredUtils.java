package ru.telvetro.sdk;

/**
 * Reads the SDK mode from an instance identifier: an app code with the ".nogui" suffix runs the SDK
 * without its own views (DigitalBoxPlayer asks for "<app code>.nogui").
 */
final class SecuredUtils {
    private static final String NOGUI_SUFFIX = ".nogui";

    private SecuredUtils() {
    }

    static DigitalBoxSdk.SdkMode getSdkMode(String instanceIdent) {
        return instanceIdent != null && instanceIdent.endsWith(NOGUI_SUFFIX)
                ? DigitalBoxSdk.SdkMode.NOGUI_MODE : DigitalBoxSdk.SdkMode.STANDART_MODE;
    }
}
