/*
 * A mutable holder that pairs a ResultState with its result, with no synchronization.
 */
package unnamed;

public final class ResultHolder {
   public ResultState status;
   public Object result;
}
