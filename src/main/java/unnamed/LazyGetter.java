/*
 * Returns the first non-null value from the delegate on every later call. A null result is not
 * stored, and concurrent first calls may each query the delegate.
 */
package unnamed;

public final class LazyGetter implements CompletionListener {
  public volatile Object cachedValue;
  public final CompletionListener delegate;

  public LazyGetter(CompletionListener delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object get() {
    Object localValue = cachedValue;
    if (localValue == null) {
      localValue = delegate.get();
      cachedValue = localValue;
    }
    return localValue;
  }
}
