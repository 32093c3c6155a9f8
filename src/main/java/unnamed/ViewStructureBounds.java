package unnamed;

import android.view.ViewStructure;

public final class ViewStructureBounds extends ArityFunction implements QuadFunction {
    public final ViewStructure structure;

    public ViewStructureBounds(ViewStructure viewStructure) {
        super(4);
        this.structure = viewStructure;
    }

    /**
     * Takes left, top, right and bottom and sets them as position and size on the structure.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int intValue = ((Number) obj).intValue();
        int intValue2 = ((Number) obj2).intValue();
        int intValue3 = ((Number) obj3).intValue();
        int intValue4 = ((Number) obj4).intValue();
        // Width is right minus left and height is bottom minus top, so 10, 20, 110, 70 gives 100
        // by 50. Scroll is always zero.
        this.structure.setDimens(intValue, intValue2, 0, 0, intValue3 - intValue, intValue4 - intValue2);
        return EmptyResult.INSTANCE;
    }
}
