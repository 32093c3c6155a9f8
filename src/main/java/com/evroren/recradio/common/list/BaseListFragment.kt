/*
 * Shows a list in a fragment by backing a RecyclerView with a UniversalAdapter fed from the
 * presenter's list. onCreateView gets the view from the base class, finds the recycler and builds
 * the adapter, and onViewCreated then attaches it, so that order must hold. The contract's update
 * calls reach the adapter only while the fragment is added and at least started. Updates that
 * arrive at other times are dropped, not queued.
 */
package com.evroren.recradio.common.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.evroren.recradio.R
import com.evroren.recradio.common.BaseFragment
import com.evroren.recradio.recycler.adapter.UniversalAdapter
import com.evroren.recradio.view.ScrollHelper
import unnamed.BaseItem

public abstract class BaseListFragment<T : BaseListFragmentContract.Presenter<*>?> :
    BaseFragment<T>(), BaseListFragmentContract.View {
    lateinit var recyclerView: RecyclerView
    var universalAdapter: UniversalAdapter? = null

    public override fun getLayout(): Int {
        return R.layout.fragment_list
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        if (view != null) {
            recyclerView = view.findViewById(R.id.recycler_view)
            // The adapter starts from the presenter's list, or from null when there is no
            // presenter yet.
            universalAdapter = UniversalAdapter(if (presenter != null) presenter!!.list else null)
        }
        return view
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // recyclerView is lateinit and is assigned only when super.onCreateView returned a
        // non-null view.
        recyclerView.setAdapter(universalAdapter)
        recyclerView.setHasFixedSize(true)
        recyclerView.setNestedScrollingEnabled(true)
    }

    public override fun onPause() {
        // Stops any scroll still in progress before the fragment leaves the foreground.
        recyclerView.stopScroll()
        super.onPause()
    }

    /**
     * With animation the fast flag goes to smoothScroll; without it the list jumps straight to the
     * position and fast is ignored.
     */
    public override fun scrollRecyclerToPosition(position: Int, animation: Boolean, fast: Boolean) {
        if (animation) {
            ScrollHelper.smoothScroll(recyclerView, position, fast)
        } else {
            ScrollHelper.scroll(recyclerView, position)
        }
    }

    // Adapter updates are applied only while the fragment is at least started
    public override fun itemsChanged(items: MutableList<BaseItem?>) {
        if (isAdded && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            universalAdapter?.replaceList(items)
        }
    }

    /**
     * Both the new and the old items go to the adapter together with the position where the
     * replacement starts.
     */
    public override fun replaceItems(position: Int, newItems: MutableList<BaseItem?>, oldItems: MutableList<BaseItem?>) {
        if (isAdded && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            universalAdapter?.replaceItems(position, newItems, oldItems)
        }
    }

    public override fun itemRemoved(item: BaseItem) {
        if (isAdded && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            universalAdapter?.removeItem(item)
        }
    }

    /**
     * Hands the adapter its own current list again, which redraws the rows without changing the
     * data, under the same started check.
     */
    fun updateRecyclerView() {
        if (isAdded && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            val adapter = universalAdapter
            if (adapter != null) {
                adapter.replaceList(adapter.getList())
            }
        }
    }

    override fun activityOnBackPressed() {
        super.activityOnBackPressed()
    }
}
