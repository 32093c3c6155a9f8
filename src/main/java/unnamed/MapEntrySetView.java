/*
 * Set view over a TrieMap whose size is the map's count for every kind. Its iterator walks from
 * the root node through eight LeafIterator segments built with a mode that matches kind. Kind 0
 * answers contains as an entry set would, and any other kind answers by key membership.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntrySetView extends AbstractSizedSet {
    public final int kind;
    public final TrieMap map;

    public MapEntrySetView(TrieMap map, int kind) {
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final int getSize() {
        TrieMap map = this.map;
        return switch (this.kind) {
            case 0 -> map.count;
            default -> map.count;
        };
    }

    @Override
    public final Iterator<Map.Entry<Object, Object>> iterator() {
        int kind = this.kind;
        TrieMap map = this.map;
        switch (kind) {
            case 0 -> {
                TrieNode root = map.rootNode;
                NodeIterator[] segments = new NodeIterator[8];
                for (int n = 0; n < 8; n++) segments[n] = new LeafIterator(0);
                return new TrieMapIterator(root, segments);
            }
            default -> {
                TrieNode root = map.rootNode;
                NodeIterator[] segments = new NodeIterator[8];
                for (int n = 0; n < 8; n++) segments[n] = new LeafIterator(1);
                return new TrieMapIterator(root, segments);
            }
        }
    }

    @Override
    public final boolean contains(Object o) {
        int kind = this.kind;
        TrieMap map = this.map;
        switch (kind) {
            case 0 -> {
                // An entry matches only when its key maps to an equal value. A null value also
                // needs containsKey, because get returns null for absent keys as well. With {a=1}:
                // (a,1) is true, (a,2) is false and (b,null) is false.
                if (o instanceof Map.Entry) {
                    Map.Entry<?, ?> other = (Map.Entry<?, ?>) o;
                    Object k = other.getKey(), v = other.getValue();
                    Object w = map.get(k);
                    if (w != null) {
                        return w.equals(v);
                    }
                    else return v == null && map.containsKey(k);
                }
                return false;
            }
            default -> { return map.containsKey(o); }
        }
    }
}
