/*
 * Runs the parent pool's a() and f() under one private lock, so concurrent callers execute them
 * one at a time.
 */
package unnamed;

public final class SynchronizedPool extends sv5 {
  public final Object lock = new Object();

  public SynchronizedPool(int maxPoolSize) {
    super(maxPoolSize);
  }

  @Override
  public Object a() {
    synchronized (lock) {
      return super.a();
    }
  }

  @Override
  public boolean f(Object instance) {
    synchronized (lock) {
      return super.f(instance);
    }
  }
}
