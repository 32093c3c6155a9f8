/*
 * Abstract source of advertising data: subclasses fetch it for a given Context and may fail with
 * IOException, and the shared atomic enabled flag starts out true.
 */
package unnamed;

import android.content.Context;

import io.bidmachine.AdvertisingDataManager;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AdvertisingInfoProvider {
    public final AtomicBoolean enabled = new AtomicBoolean(true);

    public abstract AdvertisingDataManager.AdvertisingData fetchAdvertisingData(Context context) throws IOException;
}
