/*
 * One click listener class for two station actions: kind 0 passes the station and view to
 * BaseStationHolder.handleItemLongClick, and any other kind passes them to handleItemClick.
 */
package unnamed;

import android.view.View;

import com.evroren.recradio.recycler.holder.playlist.station.BaseStationHolder;
import com.evroren.recradio.recycler.item.playlist.station.BaseStationItem;

public final class StationClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseStationItem station;

    public StationClickListener(final BaseStationItem station, final int kind) {
        this.kind = kind;
        this.station = station;
    }

    @Override
    public final void onClick(final View view) {
        final int kind = this.kind;
        final BaseStationItem station = this.station;
        // Both paths run from onClick, so the long-click handler runs on a plain click when kind
        // is 0.
        switch (kind) {
            default: {
                BaseStationHolder.handleItemClick(station, view);
                return;
            }
            case 0: {
                BaseStationHolder.handleItemLongClick(station, view);
                return;
            }
        }
    }
}
