/*
 * Subclasses set the delegate list and a class-to-index type map, which getTypeMap can build.
 * getItemViewType finds the item's class in the map. onCreateViewHolder inflates that delegate's
 * layout and lets it build the holder, and onBindViewHolder hands the item to the holder. The
 * adapter keeps its own list and edits it in place.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter over a list of BaseItem: the item's class picks the delegate, whose index is the view
 * type. When the list is empty and an empty item is set, that item is shown alone.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private List<BaseItem> list;
    private BaseItem emptyItem;
    private List<RecyclerDelegate> recyclerDelegateList;
    private Map<Class<? extends BaseItem>, Integer> typeMap;
    private RecyclerView recyclerView;

    public BaseRecyclerAdapter(List<BaseItem> items, int flag) {
        // The given list is copied, so later changes to the caller's list don't reach the adapter;
        // null gives an empty list.
        list = items == null ? new ArrayList<>() : new ArrayList<>(items);
    }

    protected Map<Class<? extends BaseItem>, Integer> getTypeMap(List<RecyclerDelegate> delegates) {
        Map<Class<? extends BaseItem>, Integer> map = new HashMap<>();
        for (int i = 0; i < delegates.size(); i++) {
            // The index is also the view type. If two delegates share an item class, the later
            // index wins.
            map.put(delegates.get(i).getItemClass(), i);
        }
        return map;
    }

    protected void setRecyclerDelegateList(List<RecyclerDelegate> recyclerDelegateList) {
        this.recyclerDelegateList = recyclerDelegateList;
    }

    protected void setTypeMap(Map<Class<? extends BaseItem>, Integer> typeMap) {
        this.typeMap = typeMap;
    }

    public List<BaseItem> getList() {
        return list;
    }

    public void setEmptyItem(BaseItem emptyItem) {
        this.emptyItem = emptyItem;
        // Setting or clearing this item can switch the count between 0 and 1, so the whole list is
        // refreshed.
        notifyDataSetChanged();
    }

    private boolean showsEmptyItem() {
        return list.isEmpty() && emptyItem != null;
    }

    public BaseItem getItem(int position) {
        // While the empty item is shown the count is 1, so position 0 is the only one asked for.
        return showsEmptyItem() ? emptyItem : list.get(position);
    }

    @Override
    public int getItemCount() {
        return showsEmptyItem() ? 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the item's exact runtime class is looked up, so every shown class, including the
        // empty item's, needs an entry of its own.
        return typeMap.get(getItem(position).getClass());
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerDelegate delegate = recyclerDelegateList.get(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(delegate.getLayoutId(), parent, false);
        return delegate.createViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.setItem(getItem(position));
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        holder.onViewRecycled();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        holder.onViewDetached();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // The list is kept so safeNotifyDataSetChanged can check for a layout pass; it is cleared
        // on detach.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    public void replaceList(List<BaseItem> items) {
        list = items == null ? new ArrayList<>() : new ArrayList<>(items);
        safeNotifyDataSetChanged();
    }

    /**
     * Puts newItems where the oldItems stand, starting at position.
     */
    public void replaceItems(int position, List<BaseItem> newItems, List<BaseItem> oldItems) {
        // This removes oldItems.size() entries at position, then inserts the new ones there. Only
        // the count of oldItems is used. For example, position 1 with two old and three new items
        // turns [a,b,c,d] into [a,x,y,z,d].
        list.subList(position, position + oldItems.size()).clear();
        list.addAll(position, newItems);
        safeNotifyDataSetChanged();
    }

    public void removeItem(BaseItem item) {
        int position = list.indexOf(item);
        if (position >= 0) {
            list.remove(position);
            // When this removal empties the list while an empty item is set, the count stays 1, so
            // a single removal would be reported wrongly.
            if (showsEmptyItem()) {
                notifyDataSetChanged();
            } else {
                notifyItemRemoved(position);
            }
        }
    }

    public void onItemMoveFunc(int fromPosition, int toPosition) {
        // Removing first shifts the later entries, so toPosition indexes the shortened list. For
        // example, moving 0 to 2 turns [a,b,c] into [b,c,a].
        list.add(toPosition, list.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Waits for the next frame while the list is laying out, when a change may not be reported.
     */
    public void safeNotifyDataSetChanged() {
        if (recyclerView != null && recyclerView.isComputingLayout()) {
            recyclerView.post(this::notifyDataSetChanged);
        } else {
            notifyDataSetChanged();
        }
    }
}
