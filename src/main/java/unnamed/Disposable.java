package unnamed;

/**
 * Represents an ability to dispose an instance of any implementing kind.
 */
public interface Disposable {

  /**
   * Makes it possible to verify whether this instance is already disposed.
   *
   * @return {@code true} when the current instance is already disposed; {@code false} otherwise
   */
  boolean isDisposed();

  /**
   * Releases resources used by the current instance.
   */
  void dispose();
}
