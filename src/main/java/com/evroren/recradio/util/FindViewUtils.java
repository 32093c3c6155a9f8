/*
 * Searches a view hierarchy for the first descendant of a given class.
 */
package com.evroren.recradio.util;

import android.view.View;
import android.view.ViewGroup;

public class FindViewUtils {

    /**
     * The starting view itself is never tested; returns null for a non-ViewGroup or no match. Each
     * child is checked before its subtree and before earlier siblings, so later children win.
     */
    public static <T extends View> T findChildByClass(View view, Class<T> cls) {
        if (view instanceof ViewGroup) {
            ViewGroup v = (ViewGroup) view;

            // Depth-first, last child first
            for (int i = v.getChildCount() - 1; i >= 0; i--) {
                View child = v.getChildAt(i);
                if (cls.isInstance(child)) {
                    return (T) child;
                }
                View result = findChildByClass(child, cls);
                if (result != null) {
                    return (T) result;
                }
            }

        }
        return null;
    }

}
