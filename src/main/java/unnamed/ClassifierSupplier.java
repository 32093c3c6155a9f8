/*
 * A value factory. Kind 0 returns the stored list itself, and any other kind returns the
 * classifier of the list's first element, cast to ReflectType.
 */
package unnamed;

import java.util.List;

public final class ClassifierSupplier implements ValueFactory {
    public final List arguments;
    public final int kind;

    public ClassifierSupplier(List list, int kind) {
        this.kind = kind;
        this.arguments = list;
    }

    @Override
    public Object invoke() {
        int kind = this.kind;
        Object arguments = this.arguments;
        Object classifier;
        switch (kind) {
            case 0:
            	classifier = arguments;
            	break;
            case 1:
            	// An empty list throws IndexOutOfBoundsException here. An element that is not a
            	// ReflectType throws ClassCastException.
            	classifier = ((ReflectType)((List)arguments).get(0)).getClassifier();
            	break;
            default:
            	classifier = ((ReflectType)((List)arguments).get(0)).getClassifier();
        }

        return classifier;
    }
}
