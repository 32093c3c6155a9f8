/*
 * Single-method callback that receives one result value of any type.
 */
package unnamed;

public interface ResultCallback {
    void accept(Object value);
}
