/*
 * Holds the latest top and bottom window insets in static fields and notifies registered listeners
 * when either changes. Getters report zero until insets are first set.
 */
package com.evroren.recradio.util;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

public class InsetsHelper {
    private static Integer INSET_TOP = null;
    private static Integer INSET_BOTTOM = null;

    /**
     * Listeners are held weakly, so a listener with no other references is dropped without being
     * removed explicitly.
     */
    private static final Set<InsetsChangeListener> insetsChangeListeners = Collections.newSetFromMap(new WeakHashMap<>());

    public static void updateInsets(Integer insetTop, Integer insetBottom) {
        // Notifies only on a real change; null and zero compare as different here even though both
        // read back as 0.
        if (!Objects.equals(insetTop, INSET_TOP) || !Objects.equals(insetBottom, INSET_BOTTOM)) {
            InsetsHelper.INSET_TOP = insetTop;
            InsetsHelper.INSET_BOTTOM = insetBottom;
            for (InsetsChangeListener insetsChangeListener : insetsChangeListeners) {
                insetsChangeListener.changed();
            }
        }
    }

    public static void addInsetsChangeListener(InsetsChangeListener insetsChangeListener) {
        insetsChangeListeners.add(insetsChangeListener);
    }

    public static void removeInsetsChangeListener(InsetsChangeListener insetsChangeListener) {
        insetsChangeListeners.remove(insetsChangeListener);
    }

    public static int getInsetTop() {
        return INSET_TOP == null ? 0 : INSET_TOP;
    }

    public static int getInsetBottom() {
        return INSET_BOTTOM == null ? 0 : INSET_BOTTOM;
    }

    public interface InsetsChangeListener {
        void changed();
    }
}
