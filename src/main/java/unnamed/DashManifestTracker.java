/*
 * Reports load failures of a DASH stream source through an unchecked-looking call.
 */
package unnamed;

import com.google.android.exoplayer2.source.dash.DashManifestStaleException;

public final class DashManifestTracker implements MediaStreamSource {
    public final DashStreamSource source;

    public DashManifestTracker(DashStreamSource dashStreamSource) {
        this.source = dashStreamSource;
    }

    @Override
    public final void maybeThrowError() {
        // The loader's own error is checked first, so it takes precedence over a stored
        // stale-manifest exception.
        try {
            DashStreamSource dashStreamSource = this.source;
            dashStreamSource.loader.maybeThrowError();
            DashManifestStaleException manifestStaleException = dashStreamSource.manifestError;
            if (manifestStaleException != null) {
                throw manifestStaleException;
            }
        } catch (Throwable undeclared) {
            // Every Throwable, checked or not, passes through unchanged. sneakyThrow only casts,
            // so callers see the original exception type.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
