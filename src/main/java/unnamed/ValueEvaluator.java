/*
 * Single-method boolean check over five int arguments.
 */
package unnamed;

public interface ValueEvaluator {
   boolean evaluate(int id, int block, int input, int output, int value);
}
