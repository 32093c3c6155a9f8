package unnamed;

import android.view.View;

/**
 * Delegate that pairs an item class with its holder class; subclasses give the layout and build
 * the holder.
 */
public abstract class ItemRecyclerDelegate<I extends BaseItem, H extends BaseViewHolder> implements RecyclerDelegate {
    private final Class<I> itemClass;
    private final Class<H> holderClass;

    public ItemRecyclerDelegate(Class<I> itemClass, Class<H> holderClass) {
        this.itemClass = itemClass;
        this.holderClass = holderClass;
    }

    @Override
    public Class<I> getItemClass() {
        return itemClass;
    }

    public Class<H> getHolderClass() {
        return holderClass;
    }

    @Override
    public abstract BaseViewHolder<I> createViewHolder(View view);
}
