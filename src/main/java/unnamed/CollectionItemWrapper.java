/*
 * Wraps one value behind the ValueProvider get() accessor. Instances hold either an object the
 * caller passes in, or a fresh placeholder Object when built from an int. obtainCollectionItem
 * builds an accessibility collection-item description and wraps it, so callers can later read the
 * framework object back through get(). The two selection resolvers first dereference the request's
 * item list, which throws on a null list. They then return the matching shared empty result.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

import java.util.HashMap;

public final class CollectionItemWrapper implements ValueProvider {
    public final Object value;

    public static DrmSessionFactory createSessionFactory(DrmConfig config) {
        new LoadPolicy(2);
        config.getClass();
        new HashMap<>();
        throw null;
    }

    public hz1 resolveSelection(SelectionRequest selection) {
        selection.items.getClass();
        selection.items.getClass();
        return hz1.empty;
    }

    public GroupSelectionResult resolveGroupSelection(GroupSelectionRequest selection) {
        selection.items.getClass();
        selection.items.getClass();
        return GroupSelectionResult.empty;
    }

    @Override
    public Object get() {
        return value;
    }

    public CollectionItemWrapper(int i) {
        switch (i) {
            case 2:
                value = new Object();
                return;
            default:
                this.value = new Object();
                return;
        }
    }

    public CollectionItemWrapper(Object obj) {
        this.value = obj;
    }

    public static com.google.android.exoplayer2.drm.a createDrmSessionManager(ReaderFactory hlsCache) {
        new LegacyLoadPolicy(1);
        hlsCache.getClass();
        new HashMap<>();
        throw null;
    }

    public static CollectionItemWrapper obtainCollectionItem(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean selected) {
        // The heading flag is always false, and only position, spans and the selected flag vary.
        // For example, (2, 1, 0, 3, true) describes a selected cell in row 2 that spans three
        // columns starting at column 0.
        return new CollectionItemWrapper(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
    }
}
