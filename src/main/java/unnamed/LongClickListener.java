/*
 * Binds an anchor view, an item list and three helper objects at construction, then forwards each
 * long click, with the clicked view, to the static yads.hq0.a.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class LongClickListener implements View.OnLongClickListener {
    public final List items;
    public final yads.dt action;
    public final yads.hq0 handler;
    public final View anchor;
    public final yads.my1 resolver;

    public LongClickListener(View view, yads.my1 my1Var, yads.dt dtVar, yads.hq0 hq0Var, List list) {
        this.anchor = view;
        this.items = list;
        this.resolver = my1Var;
        this.action = dtVar;
        this.handler = hq0Var;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Its boolean result is returned as it is, so it decides whether Android treats the long
        // click as consumed.
        return yads.hq0.a(this.resolver, this.action, this.handler, this.anchor, this.items, view);
    }
}
