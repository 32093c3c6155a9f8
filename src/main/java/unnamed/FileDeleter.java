/*
 * Consumer that casts each received object to File and hands it to jg.a; a non-File argument fails
 * with ClassCastException.
 */
package unnamed;

import io.appmetrica.analytics.coreapi.internal.backport.Consumer;

import java.io.File;

public final class FileDeleter implements Consumer {
    @Override // io.appmetrica.analytics.coreapi.internal.backport.Consumer
    public final void consume(Object file) {
        io.appmetrica.analytics.impl.jg.a((File) file);
    }
}
