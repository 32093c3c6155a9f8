/*
 * Finds the deepest-first view under a touch point in a view tree, matched either by id or by
 * class. Both searches walk children from last to first, test whether the point lies inside a
 * child's bounds, and recurse with the point translated into that child's coordinates.
 */
package com.evroren.recradio.util;

import android.view.View;
import android.view.ViewGroup;

public class TouchUtils {

    private TouchUtils() {
    }

    /**
     * x and y are in v's local coordinates; returns null if v is not a ViewGroup or nothing under
     * the point matches.
     */
    public static View findTouchedChildById(View v, int x, int y, int id) {
        View result = null;
        if (v instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) v;
            // Children are tried last to first because later children are drawn on top.
            for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
                View child = viewGroup.getChildAt(i);
                // Bounds are half-open: for left 10 and right 50, x=10 hits but x=50 does not.
                if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                    if (child.getId() == id) {
                        result = child;
                        break;
                    }
                    // Translates into child coordinates: x=30, left=10, scrollX=5 gives
                    // 30-10+5=25.
                    result = findTouchedChildById(
                            child,
                            x - child.getLeft() + child.getScrollX(),
                            y - child.getTop() + child.getScrollY(),
                            id
                    );
                    // A miss inside this child continues with earlier siblings that may also
                    // contain the point.
                    if (result != null) {
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Same walk as findTouchedChildById, but matches the first child that is an instance of cls.
     */
    public static <T extends View> T findTouchedChildByClass(View v, int x, int y, Class<T> cls) {
        View result = null;
        if (v instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) v;
            for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
                View child = viewGroup.getChildAt(i);
                if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                    if (cls.isInstance(child)) {
                        result = child;
                        break;
                    }
                    result = findTouchedChildByClass(
                            child,
                            x - child.getLeft() + child.getScrollX(),
                            y - child.getTop() + child.getScrollY(),
                            cls
                    );
                    if (result != null) {
                        break;
                    }
                }
            }
        }
        return (T) result;
    }
}
