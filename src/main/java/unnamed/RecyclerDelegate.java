package unnamed;

import android.view.View;

/**
 * One kind of row for BaseRecyclerAdapter: the item class it shows, the layout it inflates and the
 * holder it builds on that layout.
 */
public interface RecyclerDelegate {
    Class<? extends BaseItem> getItemClass();

    int getLayoutId();

    BaseViewHolder createViewHolder(View view);
}
