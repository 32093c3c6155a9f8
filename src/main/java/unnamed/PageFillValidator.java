/*
 * Checks that a page's layout params use -1, match_parent, for both width and height and logs a
 * debug message otherwise; detaching a page does nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class PageFillValidator implements PageAttachListener {
    @Override
    public final void onPageDetached(View view) {
    }

    @Override
    public final void checkPageSize(View page) {
        final ViewGroup.MarginLayoutParams layoutManagerParams = (androidx.recyclerview.widget.o) page.getLayoutParams();
        if (layoutManagerParams.width == -1 && layoutManagerParams.height == -1) return;
        Log2.debug("Pages must fill the whole ViewPager2 (use match_parent)");
    }
}
