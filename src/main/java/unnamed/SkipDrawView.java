/*
 * A view whose dispatchDraw and dispatchGetDisplayList overrides are empty, so those calls do
 * nothing instead of running the base behaviour.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;

public final class SkipDrawView extends BaseDrawView {
    @Override
    public final void dispatchDraw(final Canvas canvas) {
    }

    @Override
    public final void dispatchGetDisplayList() {
    }

    public SkipDrawView(final Context context) {
        super(context);
    }
}
