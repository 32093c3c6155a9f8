/*
 * Looks up the recycler view and the two gradient views of this package's HorizontalListHolder by
 * id in the source view and assigns them to its fields, and unbind sets them back to null.
 * findRequiredView and findRequiredViewAsType throw when the id is absent, so a layout missing any
 * of the three views fails at construction.
 */
package com.evroren.recradio.recycler.holder.horizontalList;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evroren.recradio.R;

public class HorizontalListHolder_ViewBinding implements Unbinder {
    private HorizontalListHolder target;

    public HorizontalListHolder_ViewBinding(HorizontalListHolder target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_horizontal, "field 'recyclerView'", RecyclerView.class);
        target.leftGradient = Utils.findRequiredView(source, R.id.left_gradient, "field 'leftGradient'");
        target.rightGradient = Utils.findRequiredView(source, R.id.right_gradient, "field 'rightGradient'");
    }

    @CallSuper
    @Override
    public void unbind() {
        HorizontalListHolder target = this.target;
        // Clearing target before the fields means a second unbind call is detected and throws
        // instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.leftGradient = null;
        target.rightGradient = null;
    }
}
