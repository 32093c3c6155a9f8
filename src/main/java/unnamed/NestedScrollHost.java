/*
 * Declares five nested-scrolling callbacks a host view implements: starting, accepting, pre-scroll
 * with an int array, scrolled and stopped.
 */
package unnamed;

import android.view.View;

public interface NestedScrollHost {
    void onScrollStopped(int i, View view);

    void onScrollAccepted(View view, View view2, int i, int i2);

    void onScrolled(View view, int i, int i2, int i3, int i4, int i5);

    void onPreScroll(View view, int i, int i2, int[] iArr, int i3);

    boolean onStartScroll(View view, View view2, int i, int i2);
}
