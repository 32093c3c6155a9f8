/*
 * A Function1 whose kind selects one of three transforms over the stored payload, index and extra.
 * Kind 1, set by the three-argument constructor, passes them with a JSONArray argument to
 * yads.dt0.a. Kind 0 prunes stale entries from a scope's tracked-instance map. Any other kind
 * passes them with a String argument to yads.rf1.a.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;

public final class TransformFunction implements Function1 {
    public final Object extra;
    public final int index;
    public final Object payload;
    public final int kind;

    public TransformFunction(final int index, final yads.xo0 payload, final String key) {
        this.kind = 1;
        this.index = index;
        this.payload = payload;
        extra = key;
    }

    public TransformFunction(final Object key, final int index, final Object extra, final int kind) {
        this.kind = kind;
        this.payload = key;
        this.index = index;
        this.extra = extra;
    }

    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        final Object extra = this.extra;
        final int index = this.index;
        final Object payload = this.payload;
        switch (kind) {
            default: {
                final ArrayList l = (ArrayList) payload;
                return yads.rf1.a(l, index, (yads.vf1) extra, (String) o);
            }
            case 1: {
                return yads.dt0.a(index, (yads.xo0) payload, (String) extra, (JSONArray) o);
            }
            case 0: {
                final ScopeRecord scope = (ScopeRecord) payload;
                final ObjectIntMap set = (ObjectIntMap) extra;
                final CompositionTarget composition = (CompositionTarget) o;
                // Pruning runs only when the scope's current token equals index, set matches the
                // scope's trackedInstances and the argument is a ValueConsumer; otherwise nothing
                // changes and the marker is still returned.
                if (scope.currentToken == index && Assertions.areEqual(set, scope.trackedInstances) && composition instanceof ValueConsumer) {
                    final long[] metadata = set.metadata;
                    // metadata holds one byte per slot, eight per long, and i is the index of the
                    // last long the loop visits.
                    final int i = metadata.length - 2;
                    if (i >= 0) {
                        int n = 0;
                        while (true) {
                            long n2 = metadata[n];
                            // skip groups whose slots are all empty or deleted
                            if ((n2 & (~n2 << 7 & 0x8080808080808080L)) != 0x8080808080808080L) {
                                // k is 8 for every group before i and 7 for group i; with metadata
                                // of length 3, i is 1, group 0 covers slots 0 to 7 and group 1
                                // covers slots 8 to 14.
                                final int k = 8 - (~(n - i) >>> 31);
                                for (int m = 0; m < k; ++m) {
                                    // A byte below 128 marks a slot the loop treats as occupied,
                                    // and that slot's index is the group number times 8 plus the
                                    // byte position.
                                    if ((0xFFL & n2) < 128L) {
                                        final int n3 = (n << 3) + m;
                                        final Object o2 = set.keys[n3];
                                        // An entry whose stored value differs from index is stale.
                                        // The scope stops observing its key. A derived key also
                                        // loses its derived-state record once no observation of it
                                        // is left, and it leaves trackedDependencies. The entry is
                                        // then removed from set.
                                        final boolean b = set.values[n3] != index;
                                        if (b) {
                                            final ValueConsumer consumer = (ValueConsumer) composition;
                                            final ObjectContainer observations = consumer.observations;
                                            Util.removeScope(observations, o2, scope);
                                            if (o2 instanceof DerivedValue) {
                                                final DerivedValue derived = (DerivedValue) o2;
                                                if (!observations.contains(derived)) {
                                                    Util.removeDerivedState(consumer.derivedStates, derived);
                                                }
                                                final ObjectContainer dependencies = scope.trackedDependencies;
                                                if (dependencies != null) {
                                                    dependencies.remove(o2);
                                                }
                                            }
                                        }
                                        if (b) {
                                            set.removeValueAt(n3);
                                        }
                                    }
                                    // Shifting by 8 brings the next slot's byte into the low bits.
                                    n2 >>= 8;
                                }
                                if (k != 8) {
                                    break;
                                }
                            }
                            if (n == i) {
                                break;
                            }
                            ++n;
                        }
                    }
                }
                return EmptyMarker.INSTANCE;
            }
        }
    }
}
