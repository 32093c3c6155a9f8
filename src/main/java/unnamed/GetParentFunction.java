/*
 * Function reference that calls ViewParent.getParent(), so a view's ancestor chain can be walked
 * through a generic one-argument function. The shared GET_PARENT instance passes the method's name
 * and JVM descriptor to the base class.
 */
package unnamed;

import android.view.ViewParent;

public final class GetParentFunction extends FunctionReferenceBase implements Function1 {
    public static final GetParentFunction GET_PARENT = new GetParentFunction(1, ViewParent.class, "getParent", "getParent()Landroid/view/ViewParent;", 0);

    public GetParentFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p1) {
        return ((ViewParent) p1).getParent();
    }
}
