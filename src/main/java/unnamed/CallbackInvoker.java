/*
 * Replays a stored call on owner with a fixed descriptor and fixed arguments. The target is either
 * a list passed to invoke or the callbacks held since construction, and the same marker is always
 * returned.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CallbackInvoker implements ct2 {
  public final mh2 owner;
  public final j92 descriptor;
  public final ArrayList callbacks;
  public final Object[] arguments;

  public CallbackInvoker(mh2 owner, j92 descriptor, ArrayList callbacks, Object... arguments) {
    this.owner = owner;
    this.descriptor = descriptor;
    this.callbacks = callbacks;
    this.arguments = arguments;
  }

  @Override
  public Object invoke(Object e) {
    List retExtension = (List) e;
    EmptyMarker marker = EmptyMarker.a;
    Object[] arguments = this.arguments;
    j92 descriptor = this.descriptor;
    mh2 owner = this.owner;
    Object result;
    if (retExtension != null) {
      // Each call gets a fresh copy of the argument array, so the callee cannot change the stored
      // array for later calls.
      owner.d(retExtension, descriptor, Arrays.copyOf(arguments, arguments.length));
      result = marker;
    } else {
      result = null;
    }

    // Without a given list, the stored callbacks are used.
    if (result == null) {
      Object[] argumentsCopy = Arrays.copyOf(arguments, arguments.length);
      owner.e(this.callbacks, descriptor, argumentsCopy);
    }

    // The marker is returned on both paths, so null never comes back.
    return marker;
  }
}
