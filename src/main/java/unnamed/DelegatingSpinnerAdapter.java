/*
 * Forwards item and observer calls to spinnerDelegate, and enabled-state queries to listDelegate.
 * A null delegate is treated as an empty, fully enabled adapter. Each call reads the field again,
 * so a delegate can be swapped at any time.
 */
package unnamed;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

/**
 * Adapter that forwards to a spinner adapter, and to a list adapter for the enabled state of items.
 */
public final class DelegatingSpinnerAdapter implements ListAdapter, SpinnerAdapter
{
    /**
     * When this is null the adapter has no items: getCount returns 0, getItem and getDropDownView
     * return null, and getItemId returns -1.
     */
    public SpinnerAdapter spinnerDelegate;
    public ListAdapter listDelegate;

    @Override
    public final boolean areAllItemsEnabled()
    {
        ListAdapter adapter = listDelegate;
        // With no list delegate, every item counts as enabled.
        return adapter != null ? adapter.areAllItemsEnabled() : true;
    }

    @Override
    public final int getCount()
    {
        SpinnerAdapter spinnerAdapter = spinnerDelegate;
        return spinnerAdapter == null ? 0 : spinnerAdapter.getCount();
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        SpinnerAdapter spinnerAdapter = spinnerDelegate;
        return spinnerAdapter == null ? null : spinnerAdapter.getDropDownView(position, convertView, parent);
    }

    @Override
    public final Object getItem(int position)
    {
        SpinnerAdapter spinnerAdapter = spinnerDelegate;
        return spinnerAdapter != null ? spinnerAdapter.getItem(position) : null;
    }

    @Override
    public final long getItemId(int position)
    {
        SpinnerAdapter spinnerAdapter = spinnerDelegate;
        return spinnerAdapter == null ? -1L : spinnerAdapter.getItemId(position);
    }

    /**
     * One view type is reported, matching getViewTypeCount returning 1, so the list may recycle
     * any view into any position.
     */
    @Override
    public final int getItemViewType(int position)
    {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        // Closed rows and drop-down rows both come from the delegate's getDropDownView, so they
        // look the same.
        return getDropDownView(position, convertView, parent);
    }

    @Override
    public final int getViewTypeCount()
    {
        return 1;
    }

    @Override
    public final boolean hasStableIds()
    {
        SpinnerAdapter adapter = spinnerDelegate;
        return adapter != null && adapter.hasStableIds();
    }

    @Override
    public final boolean isEmpty()
    {
        return getCount() == 0;
    }

    @Override
    public final boolean isEnabled(int position)
    {
        ListAdapter adapter = listDelegate;
        return adapter != null ? adapter.isEnabled(position) : true;
    }

    /**
     * With no spinner delegate the observer is dropped, and assigning a delegate later does not
     * register it, so observers must be added after spinnerDelegate is set.
     */
    @Override
    public final void registerDataSetObserver(DataSetObserver observer)
    {
        SpinnerAdapter spinnerAdapter = spinnerDelegate;
        if (spinnerAdapter != null)
        {
            spinnerAdapter.registerDataSetObserver(observer);
        }
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver observer)
    {
        SpinnerAdapter spinnerAdapter = spinnerDelegate;
        if (spinnerAdapter != null)
        {
            spinnerAdapter.unregisterDataSetObserver(observer);
        }
    }
}
