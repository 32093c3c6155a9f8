/*
 * Stores the startup params in y.O and sets y.K to true before calling y.J(), so J runs with both
 * values already set; reports the STARTUP type.
 */
package unnamed;

public final class OneSignalStartupListener implements StartupListener {
    @Override
    public final void onStartup(AndroidStartupParams androidStartupParams) {
        com.onesignal.y.O = androidStartupParams;
        com.onesignal.y.K = true;
        com.onesignal.y.J();
    }

    @Override
    public final StartupType getType() {
        return StartupType.STARTUP;
    }
}
