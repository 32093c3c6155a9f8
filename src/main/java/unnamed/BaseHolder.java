package unnamed;

import android.view.View;

/**
 * Untyped holder for Kotlin rows that bridge setItem(BaseItem) to their own item type.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseHolder extends BaseViewHolder {
    public BaseHolder(View itemView) {
        super(itemView);
    }

    @Override
    public BaseItem getItem() {
        return super.getItem();
    }

    @Override
    public void setItem(BaseItem item) {
        super.setItem(item);
    }
}
