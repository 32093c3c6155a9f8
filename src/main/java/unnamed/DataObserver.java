/*
 * Sends every adapter data notification, whatever its range or payload, to one onChanged handler
 * whose effect depends on kind. Kind 0 sets two boolean flags on the target to true, and any other
 * kind calls the target's onDataSetChanged.
 */
package unnamed;

/**
 * Observador de cambios en datos del adaptador.
 * 
 * Responsabilidades:
 * - Observar cambios en los datos del Adapter
 * - Tratar cualquier cambio de rango como un cambio completo
 */
public final class DataObserver extends AdapterDataObserver {

    /**
     * Fixed at construction, and target must match it: onChanged casts target according to kind,
     * so a mismatch throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DataObserver(final Object target, final int type) {
        this.kind = type;
        this.target = target;
    }

    @Override
    public final void onChanged() {

        switch (this.kind) {

            case 0:
                androidx.viewpager2.widget.b owner = (androidx.viewpager2.widget.b) this.target;
                owner.f     = true;
                owner.m.s   = true;
                return;

            default:
                DataSetListener mResult = (DataSetListener) this.target;
                mResult.onDataSetChanged();
                return;
        }
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        // The range arguments are ignored here and in every other range callback, so an insert, a
        // move or a removal each counts as a full change.
        this.onChanged();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        this.onChanged();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        this.onChanged();
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        this.onChanged();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        this.onChanged();
    }
}
