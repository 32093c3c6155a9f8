/*
 * Immutable value pairing two collection settings with a session sampling rate, comparing, hashing
 * and printing by those three fields.
 */
package unnamed;

public final class DataCollectionStatus {
    public final CollectionSetting performance;
    public final CollectionSetting crashlytics;
    public final double sessionSamplingRate;

    public DataCollectionStatus(
            CollectionSetting performance,
            CollectionSetting crashlytics,
            double sessionSamplingRate) {
        this.performance = performance;
        this.crashlytics = crashlytics;
        this.sessionSamplingRate = sessionSamplingRate;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DataCollectionStatus)) {
            return false;
        }
        DataCollectionStatus that = (DataCollectionStatus) o;
        // Settings are compared by reference; Double.compare treats NaN as equal to NaN and 0.0 as
        // different from -0.0, which matches what Double.hashCode produces.
        return performance == that.performance
                && crashlytics == that.crashlytics
                && Double.compare(sessionSamplingRate, that.sessionSamplingRate) == 0;
    }

    @Override
    public final int hashCode() {
        // Both settings are dereferenced here, so hashing needs them non-null even though the
        // constructor does not check for null.
        int result = performance.hashCode();
        result = 31 * result + crashlytics.hashCode();
        result = 31 * result + Double.hashCode(sessionSamplingRate);
        return result;
    }

    @Override
    public final String toString() {
        // The rate prints in Java's default double form, e.g. 1.0 rather than 1.
        return "DataCollectionStatus(performance=" + performance
                + ", crashlytics=" + crashlytics
                + ", sessionSamplingRate=" + sessionSamplingRate + ")";
    }
}
