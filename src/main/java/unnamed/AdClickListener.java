/*
 * Click listener that forwards its target and the clicked view to one of two handlers: mode 0
 * calls c, and any other mode calls d.
 */
package unnamed;

import android.view.View;

public final class AdClickListener implements View.OnClickListener {
    public final int mode;
    public final com.my.target.c8.a target;

    public AdClickListener(com.my.target.c8.a target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                com.my.target.c8.c(this.target, view);
                return;
            default:
                com.my.target.c8.d(this.target, view);
                return;
        }
    }
}
