/*
 * Forwards both data-set notifications, change and invalidation, to PagerView.dataSetChanged, so
 * the pager handles an invalidated adapter exactly like a changed one.
 */
package unnamed;

import android.database.DataSetObserver;

public final class DataChangedObserver extends DataSetObserver {
    public final PagerView adapter;

    public DataChangedObserver(PagerView adapter) {
        this.adapter = adapter;
    }

    @Override // android.database.DataSetObserver
    public final void onChanged() {
        this.adapter.dataSetChanged();
    }

    @Override // android.database.DataSetObserver
    public final void onInvalidated() {
        this.adapter.dataSetChanged();
    }
}
