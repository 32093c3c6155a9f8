/*
 * The holder stores the item of its latest bind, typed as T. setItem is the bind step, and the two
 * empty hooks are the ones BaseRecyclerAdapter calls on recycle and detach.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of BaseRecyclerAdapter: keeps the item it was last bound to.
 */
public abstract class BaseViewHolder<T extends BaseItem> extends RecyclerView.ViewHolder {
    /**
     * This stays set after recycling until the next bind replaces it.
     */
    private T item;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public T getItem() {
        return item;
    }

    public void setItem(T item) {
        this.item = item;
    }

    public void onViewRecycled() {
    }

    public void onViewDetached() {
    }
}
