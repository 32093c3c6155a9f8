/*
 * Collector built on iu0 that first runs b$1(). It then makes sure the list held in its tv0 output
 * is mutable, replacing it with a resized copy when it is not. Finally it hands that list and the
 * caller's ArrayList to iu0.a.
 */
package unnamed;

import java.util.ArrayList;

import ads_mobile_sdk.iu0;
import ads_mobile_sdk.j;
import ads_mobile_sdk.ku0;
import ads_mobile_sdk.tv0;
import ads_mobile_sdk.wm1;

public final class ListCollector extends iu0 {
    public ListCollector(ku0 parent) {
        super(parent);
    }

    public final void collectInto(ArrayList outputList) {
        b$1();

        tv0 outputArray = (tv0) this.b;
        GrowableList resultList = tv0.d(outputArray);
        // Replace an immutable list with a mutable copy of double capacity before adding.
        if (!((j) resultList).a) {
            wm1 mutableList = (wm1) resultList;
            tv0.u(outputArray, mutableList.a(mutableList.c * 2));
        }

        // The list is read again from outputArray because the step above may have replaced it.
        iu0.a(outputList, tv0.d(outputArray));
    }
}
