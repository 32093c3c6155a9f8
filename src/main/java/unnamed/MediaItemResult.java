/*
 * Passes a media item result on to the wrapped delegate as a Parcel, or as a null Parcel when
 * there is no item, and detaches through the platform result the delegate holds.
 */
package unnamed;

import android.os.Parcel;
import android.service.media.MediaBrowserService;
import android.support.v4.media.MediaBrowserCompat;

/**
 * Resultado que entrega un elemento de medios serializado en un Parcel.
 */
public final class MediaItemResult extends ResultBase {

    public final MultiTypeDelegate result;

    public MediaItemResult(final String id, final MultiTypeDelegate result) {
        super(id);
        this.result = result;
    }

    @Override
    public final void sendResult(Object value) {
        MediaBrowserCompat.MediaItem res = (MediaBrowserCompat.MediaItem) value;
        if (res == null) {
            this.result.sendMediaResult((Parcel)null);
        } else {
            // The item is written into a freshly obtained parcel, which is then handed to the
            // delegate.
            Parcel parcel = Parcel.obtain();
            res.writeToParcel(parcel, 0);
            this.result.sendMediaResult(parcel);
        }
    }

    /**
     * result.target must be a MediaBrowserService.Result, otherwise the cast throws
     * ClassCastException.
     */
    @Override
    public final void detach2() {
        ((MediaBrowserService.Result)this.result.target).detach();
    }
}
