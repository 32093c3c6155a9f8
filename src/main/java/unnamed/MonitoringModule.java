/*
 * Names three monitoring modules as the constants CRASHLYTICS, PERFORMANCE and MATT_SAYS_HI.
 */
package unnamed;

public enum MonitoringModule {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI
}
