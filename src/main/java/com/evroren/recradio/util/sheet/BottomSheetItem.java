/*
 * Immutable entry that pairs a label, given either as a resource id or as a literal string, with
 * an optional icon id and a callback invoked with the entry itself on selection.
 */
package com.evroren.recradio.util.sheet;

public class BottomSheetItem {

    public final int nameId;
    public final String name;
    public final int iconId;
    public final Listener listener;

    /**
     * Resource-id form; name stays null, so readers tell the two forms apart by which field is
     * set.
     */
    public BottomSheetItem(int nameId, int iconId, Listener listener) {
        this.nameId = nameId;
        this.name = null;
        this.iconId = iconId;
        this.listener = listener;
    }

    /**
     * Literal-name form; nameId is -1, the same value the icon-less constructor passes for iconId.
     */
    public BottomSheetItem(String name, int iconId, Listener listener) {
        this.name = name;
        this.nameId = -1;
        this.iconId = iconId;
        this.listener = listener;
    }

    public BottomSheetItem(String name, Listener listener) {
        this(name, -1, listener);
    }

    public interface Listener {
        void select(BottomSheetItem item);
    }
}
