/*
 * A no-argument provider that calls one of five d7 functions on the same mb value, chosen by a
 * fixed index.
 */
package unnamed;

import com.startapp.sdk.internal.d7;
import com.startapp.sdk.internal.mb;

public final class MbSupplier implements ProviderFunction {

    public final mb source;
    public final int index;

    public MbSupplier(mb source, int index) {
        this.index = index;
        this.source = source;
    }

    @Override
    public Object invoke() {
        if (index == 0)
            return d7.d(source);
        if (index == 1)
            return d7.e(source);
        if (index == 2)
            return d7.c(source);
        return index == 3
                ? d7.a(source)
                : d7.b(source);
    }
}
